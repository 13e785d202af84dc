/*
 * Receives each playback speed change as a Float value.
 */
package app.player.listener

interface SpeedListener {
    fun onSpeedChanged(speed: Float)
}
