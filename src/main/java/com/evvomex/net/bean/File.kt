/*
 * File entry with string metadata and an integer size. fileSizeM formats size through
 * NumberFormatter.formatFileSize and returns an empty string when that yields null.
 */
package com.evvomex.net.bean

import app.common.NumberFormatter

data class File(
    val circleId: String = "",
    val ctime: String = "",
    val downloads: String = "",
    val fileName: String = "",
    val fileUrl: String = "",
    val id: String = "",
    val size: Int = 0,
    val userId: String = "",
    val intro: String = "",
    val userName: String = "",
) {

    fun fileSizeM(): String {
        return NumberFormatter.formatFileSize(size.toDouble()) ?: ""
    }
}
