/*
 * Listener contract with one stop callback that takes no arguments.
 */
package app.player.listener

interface StopListener {
    fun onStop()
}
