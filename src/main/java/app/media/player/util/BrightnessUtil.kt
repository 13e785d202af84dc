/*
 * Reads and sets the window's brightness override, converting between its 0 to 1 fraction and
 * percent.
 */
package app.media.player.util

import android.app.Activity
import android.provider.Settings

/**
 * The screen brightness of an activity's window, in percent (0 to 100).
 */
object BrightnessUtil {

    /**
     * A window that follows the system setting (brightness below 0) reports the system's, which
     * runs from 0 to 255.
     */
    fun getBrightness(activity: Activity): Int {
        val brightness = activity.window.attributes.screenBrightness
        if (brightness >= 0) {
            // 0.42 gives 42.
            return Math.round(brightness * 100)
        }
        val system = Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255)
        // A system value of 128 gives 12800 / 255 = 50; a missing setting reads 255, which gives
        // 100.
        return system * 100 / 255
    }

    /**
     * Pins the window to the brightness it shows now, so the slider starts from it.
     */
    fun initBrightness(activity: Activity) {
        // After this the window no longer follows the system setting.
        setBrightness(activity, getBrightness(activity))
    }

    fun setBrightness(activity: Activity, brightness: Int) {
        val attributes = activity.window.attributes
        // 150 is clamped to 100, giving 1.0.
        attributes.screenBrightness = brightness.coerceIn(0, 100) / 100f
        // Setting the attributes back is what applies the change; editing the object alone does
        // not.
        activity.window.attributes = attributes
    }
}
