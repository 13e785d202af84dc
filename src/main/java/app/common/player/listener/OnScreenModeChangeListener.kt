/*
 * Forwards ScreenModeListener.onScreenModeChanged to onScreenModeChange with both arguments
 * unchanged, so its newViewLayout flag arrives as isReverse.
 */
package app.common.player.listener

import app.player.listener.ScreenMode
import app.player.listener.ScreenModeListener

/**
 * The small or full screen mode that the controls switched to.
 */
interface OnScreenModeChangeListener : ScreenModeListener {
    fun onScreenModeChange(targetScreenMode: ScreenMode, isReverse: Boolean)

    override fun onScreenModeChanged(screenMode: ScreenMode, newViewLayout: Boolean) =
        onScreenModeChange(screenMode, newViewLayout)
}
