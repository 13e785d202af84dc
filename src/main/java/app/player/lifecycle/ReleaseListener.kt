package app.player.lifecycle

/**
 * Lifecycle callback for a player release.
 */
interface ReleaseListener {
    fun onRelease()
}
