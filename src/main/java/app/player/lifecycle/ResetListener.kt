package app.player.lifecycle

/**
 * Lifecycle callback for a player reset.
 */
interface ResetListener {
    fun onReset()
}
