/*
 * Forwards StopListener's onStop to onSnapShotClick, so implementers override only
 * onSnapShotClick.
 */
package app.common.player.listener

import app.player.listener.StopListener

/**
 * A tap on the snapshot button; ControlView reports it through onStop.
 */
interface OnSnapShotClickListener : StopListener {
    fun onSnapShotClick()

    override fun onStop() = onSnapShotClick()
}
