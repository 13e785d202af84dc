/*
 * Tells whether a MediaSource refers to a remote URL or a local file.
 */
package app.media.source

enum class SourceType {
    NETFILE, LOCALFILE
}
