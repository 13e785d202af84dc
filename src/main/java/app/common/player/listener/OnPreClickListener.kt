/*
 * Forwards ErrorListener's argument-free onError to onPreClick; implementers override only
 * onPreClick.
 */
package app.common.player.listener

import app.player.listener.ErrorListener

/**
 * A tap on the audio controls' previous button; AudioControlView reports it through onError.
 */
interface OnPreClickListener : ErrorListener {
    fun onPreClick()

    override fun onError() = onPreClick()
}
