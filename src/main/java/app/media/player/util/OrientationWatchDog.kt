/*
 * Turns the sensor's angle readings into three bands and reports only moves from one band to
 * another, through the callback that setCallback last stored. The callback is read at each
 * reading, so a turn seen before setCallback only moves lastOrientation and is never reported.
 * stop does not reset lastOrientation, so after a restart the first report is measured against the
 * band last seen.
 */
package app.media.player.util

import android.content.Context
import android.view.OrientationEventListener

/**
 * Watches how the device is held, from the sensor, and tells the callback when it turns between
 * portrait, landscape and reverse landscape. Nothing is reported until start.
 */
class OrientationWatchDog(context: Context) {

    interface Callback {
        /** From portrait to a landscape; isReverse tells the reverse landscape. */
        fun onEnterFullFromPortrait(isReverse: Boolean)

        /** From a landscape back to portrait; isReverse tells that the landscape left was the reverse one. */
        fun onExitFullFromLandscape(isReverse: Boolean)

        /** From one landscape to the other; isReverse tells the reverse landscape. */
        fun onEnterFullFromLandscape(isReverse: Boolean)
    }

    private val portrait = 0
    private val landscape = 1
    private val reverseLandscape = 2

    private var callback: Callback? = null
    private var lastOrientation = portrait

    private val listener = object : OrientationEventListener(context) {
        // ORIENTATION_UNKNOWN, which the listener sends while the device lies flat, is -1 and
        // falls in no band, so it is dropped like the readings between bands.
        override fun onOrientationChanged(orientation: Int) {
            // The angle is how far the device is turned clockwise; readings between the bands
            // keep the last orientation.
            val now = when (orientation) {
                in 0..30, in 330..359 -> portrait
                in 60..120 -> reverseLandscape
                in 240..300 -> landscape
                else -> return
            }
            // A reading inside the band already held reports nothing, so each turn reaches the
            // callback once and not at every sensor event.
            if (now == lastOrientation) return
            val last = lastOrientation
            lastOrientation = now
            // Example: from landscape (1) to reverse landscape (2) neither side is portrait, so
            // onEnterFullFromLandscape(true) is called; from reverse landscape back to portrait
            // the second branch calls onExitFullFromLandscape(true).
            when {
                last == portrait -> callback?.onEnterFullFromPortrait(now == reverseLandscape)
                now == portrait -> callback?.onExitFullFromLandscape(last == reverseLandscape)
                else -> callback?.onEnterFullFromLandscape(now == reverseLandscape)
            }
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun start() {
        listener.enable()
    }

    fun stop() {
        listener.disable()
    }

    /**
     * This has the same effect as stop, and start can enable the listener again afterwards.
     */
    fun disable() {
        listener.disable()
    }
}
