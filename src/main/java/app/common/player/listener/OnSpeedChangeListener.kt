/*
 * Forwards VolumeListener.onVolumeChanged to onSpeedChange with the same Float, so that value is a
 * speed.
 */
package app.common.player.listener

import app.player.listener.VolumeListener

/**
 * The playback speed picked in the controls; ControlView reports it through onVolumeChanged.
 */
interface OnSpeedChangeListener : VolumeListener {
    fun onSpeedChange(speed: Float)

    override fun onVolumeChanged(volume: Float) = onSpeedChange(volume)
}
