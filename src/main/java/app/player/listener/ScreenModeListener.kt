/*
 * Receives the new ScreenMode together with a Boolean newViewLayout flag.
 */
package app.player.listener

interface ScreenModeListener {
    fun onScreenModeChanged(screenMode: ScreenMode, newViewLayout: Boolean)
}
