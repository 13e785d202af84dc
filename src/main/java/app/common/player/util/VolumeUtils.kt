/*
 * Converts between the 0 to 1 share and VolumeUtil's whole steps.
 */
package app.common.player.util

import android.content.Context
import app.media.player.util.VolumeUtil

/**
 * The music stream's volume as a share of its maximum (0 to 1), over VolumeUtil's steps.
 */
object VolumeUtils {

    fun getVolume(context: Context): Float = VolumeUtil.getVolume(context).toFloat() / VolumeUtil.getMaxVolume(context)

    fun setVolume(context: Context, volume: Float) {
        // Input outside 0 to 1 is clamped first; with 15 steps, 0.5 gives round(7.5) = 8.
        VolumeUtil.setVolume(context, Math.round(volume.coerceIn(0f, 1f) * VolumeUtil.getMaxVolume(context)))
    }
}
