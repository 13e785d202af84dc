/*
 * Results of uploads: one for a single file and one for a batch.
 */
package com.evvomex.base.oss

/**
 * How one upload went: on success the stored file's URL, its size in bytes and its name.
 */
class UploadResult(
    override val success: Boolean,
    override val url: String = "",
    val size: Long? = null,
    val fileName: String? = null,
    val exception: Exception? = null,
) : UploadUtil.IUploadFileResult {

    fun isSuccess(): Boolean = success
}

/**
 * The results of a batch, in the files' order; [success] only when every file went up.
 */
class BatchUploadResult(results: List<UploadResult?>, val success: Boolean?) {
    /**
     * Null entries are dropped, so files can be shorter than results, and positions after a null
     * shift down.
     */
    val files: List<UploadResult> = results.filterNotNull()
}
