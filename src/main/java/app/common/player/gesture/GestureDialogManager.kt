/*
 * Runs a centred popup that shows a brightness or volume value during a drag. A start call records
 * the drag's starting value once and shows the popup. Each FromDelta call subtracts the dragged
 * distance from that start, clamps the result, writes it into the label and returns it for the
 * caller to apply. hideGestureDialog and resetGestureDialog are separate calls, so a finished drag
 * needs both: one closes the box, the other makes the next drag read a fresh start.
 */
package app.common.player.gesture

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The box in the middle of the player that shows the brightness or volume while a drag changes
 * it. A drag starts from the value read at its first move and keeps it until resetGestureDialog,
 * so each move applies the whole distance dragged so far. Values run from 0 to 100.
 */
class GestureDialogManager(activity: Activity) {

    private val textView = TextView(activity).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#99000000"))
        gravity = Gravity.CENTER
        // 16 dp converted to pixels; at density 2 this is 32 px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
    private val popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * -1 means no drag has started yet, because real values are never below 0.
     */
    private var startBrightness = -1
    private var startVolume = -1f

    fun startBrightnessGesture(parent: View, brightness: Int) {
        if (startBrightness < 0) startBrightness = brightness
        show(parent)
    }

    /**
     * A drag down (a positive delta, in percent of the player's height) lowers the brightness.
     */
    fun brightnessFromDelta(delta: Int): Int {
        // With a start of 60, a delta of 25 gives 35; a delta of -50 gives 110, which is clamped
        // to 100.
        val brightness = (startBrightness - delta).coerceIn(0, 100)
        textView.text = "亮度 $brightness%"
        return brightness
    }

    fun startVolumeGesture(parent: View, volume: Float) {
        if (startVolume < 0) startVolume = volume
        show(parent)
    }

    fun volumeFromDelta(delta: Int): Float {
        val volume = (startVolume - delta).coerceIn(0f, 100f)
        textView.text = "音量 ${volume.toInt()}%"
        return volume
    }

    fun hideGestureDialog() {
        // Calling it again after the popup has closed does nothing.
        if (popup.isShowing) popup.dismiss()
    }

    fun resetGestureDialog() {
        startBrightness = -1
        startVolume = -1f
    }

    private fun show(parent: View) {
        if (!popup.isShowing) {
            // Later moves of the same drag land here too, and they leave the open popup where it
            // is.
            popup.showAtLocation(parent, Gravity.CENTER, 0, 0)
        }
    }
}
