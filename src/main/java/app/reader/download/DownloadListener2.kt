/*
 * Receives download lifecycle events. Each method has an empty default, so implementers override
 * only what they need.
 */
package app.reader.download

interface DownloadListener2 {
    /**
     * 下载开始执行的回调
     */
    fun start() {}

    /**
     * 下载进度的回调
     */
    fun onProgress(progress: Long, total: Long) {}

    /**
     * 下载成功的回调
     */
    fun onSuccess(file: String) {}

    /**
     * 下载出错的回调
     */
    fun onError(err: Exception) {}
}
