/*
 * Reads the system's per-device, per-user Android id from Settings.Secure and never hands callers
 * a null.
 */
package app.common

import android.content.Context
import android.provider.Settings

object DeviceUtils {

    /**
     * The Android id of this device and user, or "" where the system gives none.
     */
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
