/*
 * Fetches the system AudioManager afresh on every call, so no state is held and any context will
 * do.
 */
package app.media.player.util

import android.content.Context
import android.media.AudioManager

/**
 * The music stream's volume in the device's own steps (0 to getMaxVolume).
 */
object VolumeUtil {

    private fun audioManager(context: Context) = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun getMaxVolume(context: Context): Int = audioManager(context).getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    fun getVolume(context: Context): Int = audioManager(context).getStreamVolume(AudioManager.STREAM_MUSIC)

    fun setVolume(context: Context, volume: Int) {
        // Flags 0 asks for no volume panel and no sound. The value is passed on as given.
        audioManager(context).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }
}
