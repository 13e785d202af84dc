/*
 * Callback that receives the loop on/off state as a Boolean.
 */
package app.player.listener

interface LoopListener {
    fun onLoopChanged(isLoop:Boolean)
}
