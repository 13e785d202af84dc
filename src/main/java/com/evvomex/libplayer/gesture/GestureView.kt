/*
 * Feeds the player view's touches to a GestureDetector and translates them into listener calls.
 * The first scroll of a drag fixes its direction. Sideways movement reports x positions, and
 * up-and-down movement reports y positions, for the half where the drag began. Lifting or
 * cancelling the touch clears the direction and reports the end.
 */
package com.evvomex.libplayer.gesture

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * The player's touch layer: taps, double taps and drags. A drag keeps the direction of its first
 * move: sideways, or up and down on the left or the right half.
 */
class GestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface GestureListener {
        fun onHorizontalDistance(startX: Float, nowX: Float)

        fun onLeftVerticalDistance(startY: Float, nowY: Float)

        fun onRightVerticalDistance(startY: Float, nowY: Float)

        fun onDoubleTap()

        fun onSingleTap()

        /** The finger is lifted, after a drag or a tap. */
        fun onGestureEnd()

        fun onDown(motionEvent: MotionEvent?)
    }

    /**
     * Drag directions. none means the current drag has no direction yet.
     */
    private val none = 0
    private val horizontal = 1
    private val leftVertical = 2
    private val rightVertical = 3

    private var listener: GestureListener? = null
    private var multiWindow = false
    private var direction = none

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returns true so the view gets the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean {
            listener?.onDown(e)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // No start event means nothing to measure against.
            val start = e1 ?: return false
            // In a split screen the player is too small to drag in; taps still work.
            if (multiWindow) return false
            if (direction == none) {
                // Only the first scroll decides. A drag from (100, 500) to (130, 420) moves more
                // vertically, and on a 1080-pixel-wide view x 100 is below 540, so it is a left
                // vertical drag for the rest of the gesture.
                direction = if (Math.abs(e2.x - start.x) > Math.abs(e2.y - start.y)) {
                    horizontal
                } else if (start.x < width / 2f) {
                    leftVertical
                } else {
                    rightVertical
                }
            }
            when (direction) {
                horizontal -> listener?.onHorizontalDistance(start.x, e2.x)
                leftVertical -> listener?.onLeftVerticalDistance(start.y, e2.y)
                else -> listener?.onRightVerticalDistance(start.y, e2.y)
            }
            return true
        }

        // Only called once no second tap has followed, so a double tap does not also give a single
        // tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onSingleTap()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener?.onDoubleTap()
            return true
        }
    })

    fun setOnGestureListener(listener: GestureListener) {
        this.listener = listener
    }

    fun setMultiWindow(multiWindow: Boolean) {
        this.multiWindow = multiWindow
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = detector.onTouchEvent(event)
        // Runs after the detector, so the drag's last positions are reported before the end.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            direction = none
            listener?.onGestureEnd()
        }
        return handled
    }
}
