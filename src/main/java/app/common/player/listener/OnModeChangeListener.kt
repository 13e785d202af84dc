/*
 * Adapts the player's ScaleListener calls to named callbacks, so implementers write only
 * onScaleModeChanged and onLoopChanged.
 */
package app.common.player.listener

import app.player.listener.ScaleListener
import com.aliyun.player.IPlayer

/**
 * The scale and loop modes picked in the controls; ControlView reports the loop mode through
 * onMuteChanged.
 */
interface OnModeChangeListener : ScaleListener {
    fun onScaleModeChanged(scaleMode: IPlayer.ScaleMode)

    fun onLoopChanged(isLooping: Boolean)

    override fun onScaleChanged(mode: IPlayer.ScaleMode) = onScaleModeChanged(mode)

    /**
     * The Boolean passes through unchanged, so its value is the loop flag.
     */
    override fun onMuteChanged(isMute: Boolean) = onLoopChanged(isMute)
}
