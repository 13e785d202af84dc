/*
 * Holds a fixed table of file endings and their MIME types, and gets a file's type from its name
 * through FileOpener. Endings are stored lower case with their dot. Some share a type: .htm and
 * .html, .jpg and .jpeg. getMimeTable hands out the table array itself, so a change a caller makes
 * shows in every later call.
 */
package app.common

import java.io.File

/**
 * A file's kind, from its name, and the MIME types of the file endings the app opens.
 */
object FileTypeUtils {

    /**
     * Each entry is a two-element array: the ending first, then the MIME type.
     */
    private val mimeTable = arrayOf(
        arrayOf(".doc", "application/msword"),
        arrayOf(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
        arrayOf(".xls", "application/vnd.ms-excel"),
        arrayOf(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
        arrayOf(".ppt", "application/vnd.ms-powerpoint"),
        arrayOf(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
        arrayOf(".pdf", "application/pdf"),
        arrayOf(".txt", "text/plain"),
        arrayOf(".htm", "text/html"),
        arrayOf(".html", "text/html"),
        arrayOf(".png", "image/png"),
        arrayOf(".jpg", "image/jpeg"),
        arrayOf(".jpeg", "image/jpeg"),
        arrayOf(".gif", "image/gif"),
        arrayOf(".bmp", "image/bmp"),
        arrayOf(".mp3", "audio/mpeg"),
        arrayOf(".wav", "audio/x-wav"),
        arrayOf(".mp4", "video/mp4"),
        arrayOf(".zip", "application/zip"),
        arrayOf(".apk", "application/vnd.android.package-archive"),
    )

    /**
     * Only the name is read, so the file does not have to exist on disk.
     */
    fun getFileType(file: File): FileType = FileOpener.getFileType(file.name)

    /** Pairs of a file ending (with its dot, lower case) and its MIME type. */
    fun getMimeTable(): Array<Array<String>> = mimeTable
}
