/*
 * A callback for moving the player to the next item.
 */
package app.common.player.callback

/**
 * Asks the screen for the next item; app.player.lifecycle.ResetListener is one.
 */
interface OnPlayerNextListener {
    fun onPlayerNext()
}
