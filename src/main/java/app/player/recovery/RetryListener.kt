/*
 * Listener contract with one retry callback that takes no arguments.
 */
package app.player.recovery

interface RetryListener {
    fun onRetry()
}
