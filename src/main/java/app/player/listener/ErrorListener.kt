/*
 * Listener contract whose one error callback carries no error details.
 */
package app.player.listener

interface ErrorListener {
    fun onError()
}
