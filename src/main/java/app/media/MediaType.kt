/*
 * Categories of media that an item or URL can be classified as.
 */
package app.media

enum class MediaType {
    TYPE_VIDEO, TYPE_AUDIO, TYPE_SUBTITLE, TYPE_VOD
}
