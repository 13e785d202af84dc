/*
 * Lets a lambda serve as OnPlayerPreListener, since onPlayerPre calls onRelease.
 */
package app.player.lifecycle

import app.common.player.callback.OnPlayerPreListener

fun interface ReleaseListener : OnPlayerPreListener {
    fun onRelease()

    override fun onPlayerPre() = onRelease()
}
