/*
 * Listener contract with one prepared callback that takes no arguments.
 */
package app.player.listener

interface PrepareListener {
    fun onPrepared()
}
