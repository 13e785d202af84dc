/*
 * Forwards LoopListener.onLoopChanged to onPlayStateClick with the same Boolean, so implementers
 * handle only the play or pause request.
 */
package app.common.player.listener

import app.player.listener.LoopListener

/**
 * A tap on the play box: true asks to play, false to pause. The control views hold it as the
 * LoopListener they call.
 */
interface OnPlayStateClickListener : LoopListener {
    fun onPlayStateClick(isPlay: Boolean)

    override fun onLoopChanged(isLoop: Boolean) = onPlayStateClick(isLoop)
}
