package com.evvomex.net.bean.circle.blog

import app.common.FileOpener
import app.common.FileType

data class Attachment(
    val blogId: String? = null,
    var attachmentUrl: String = "",
    private var fileName: String = "",
    val sort: String? = null,
    var size: Long? = 0L,
) {
    /**
     * Computed from attachmentUrl on every read, so changing the url changes the type.
     */
    val fileType: FileType
        get() = FileOpener.getFileType(attachmentUrl)

    // Falls back to the last path segment of the url when no name is set
    fun getFileName(): String =
        if (fileName.isNotBlank()) fileName
        else attachmentUrl.split("/").last()

    /**
     * Needed because the backing field is private; a blank name restores the url fallback.
     */
    fun setFileName(fileName: String) {
        this.fileName = fileName
    }
}
