/*
 * Listener contract with one completion callback that takes no arguments.
 */
package app.player.listener

interface CompletionListener {
    fun onCompletion()
}
