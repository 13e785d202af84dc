/*
 * Sorts media URLs into audio or video using only the end of the URL string.
 */
package app.media

object MediaTypeDetector {

    /**
     * Compares the URL's ending case-insensitively with audio names and has no dot check, so
     * "song.MP3" is audio, "clip.mp3?x=1" is video, and anything unmatched is video.
     */
    fun detect(url: String) = when {
        url.endsWith("WAV", true) -> MediaType.TYPE_AUDIO
        url.endsWith("APE", true) -> MediaType.TYPE_AUDIO
        url.endsWith("ALAC", true) -> MediaType.TYPE_AUDIO
        url.endsWith("WV", true) -> MediaType.TYPE_AUDIO
        url.endsWith("m4a", true) -> MediaType.TYPE_AUDIO
        url.endsWith("MP3", true) -> MediaType.TYPE_AUDIO
        url.endsWith("AAC", true) -> MediaType.TYPE_AUDIO
        url.endsWith("Ogg", true) -> MediaType.TYPE_AUDIO
        url.endsWith("Vorbis", true) -> MediaType.TYPE_AUDIO
        url.endsWith("Opus", true) -> MediaType.TYPE_AUDIO
        else -> MediaType.TYPE_VIDEO
    }
}
