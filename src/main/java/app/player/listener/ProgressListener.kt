/*
 * Reports progress, buffer percentage and the position after a seek, all as Int values.
 */
package app.player.listener

interface ProgressListener {
    fun onProgress(progress: Int)
    /*
    * 缓存进度
    * */
    fun onBufferUpdate(percent: Int)
    /*
    * 跳转完成
    * */
    fun onSeekComplete(position: Int)
}
