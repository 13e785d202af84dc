/*
 * Receives each volume change as a Float value.
 */
package app.player.listener

interface VolumeListener {
    fun onVolumeChanged(volume: Float)
}
