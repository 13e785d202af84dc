/*
 * Exception whose message describes why a download failed.
 */
package app.download

class DownloadException(message: String?) : Exception(message) {
    private var code: Int = 0
}
