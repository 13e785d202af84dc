/*
 * Turns three ProgressListener calls into the three stages of a seek drag. Each Int passes through
 * unchanged, whatever the parameter is named, so onSeekEnd receives the value sent as a buffer
 * percent.
 */
package app.common.player.listener

import app.player.listener.ProgressListener

/**
 * A drag of the seek bar: ControlView reports its start as onProgress, each move as
 * onSeekComplete and its end as onBufferUpdate.
 */
interface OnOutSeekListener : ProgressListener {
    fun onSeekStart(position: Int)

    fun onSeeking(position: Int)

    fun onSeekEnd(position: Int)

    override fun onProgress(progress: Int) = onSeekStart(progress)

    override fun onSeekComplete(position: Int) = onSeeking(position)

    override fun onBufferUpdate(percent: Int) = onSeekEnd(percent)
}
