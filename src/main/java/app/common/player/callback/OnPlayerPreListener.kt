/*
 * A callback for moving the player to the previous item.
 */
package app.common.player.callback

/**
 * Asks the screen for the previous item; app.player.lifecycle.ReleaseListener is one.
 */
interface OnPlayerPreListener {
    fun onPlayerPre()
}
