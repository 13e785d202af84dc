/*
 * Lets a lambda serve as OnPlayerNextListener, since onPlayerNext calls onReset.
 */
package app.player.lifecycle

import app.common.player.callback.OnPlayerNextListener

fun interface ResetListener : OnPlayerNextListener {
    fun onReset()

    override fun onPlayerNext() = onReset()
}
