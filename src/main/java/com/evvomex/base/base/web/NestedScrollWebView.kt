/*
 * Makes the web view a nested scrolling child. Each vertical move is offered to the scrolling
 * parent before the page scrolls, and whatever the page does not use is offered to the parent
 * again afterwards. Touch events are copied and shifted by how far the parent's scrolling has
 * moved this view in the window before the web view sees them, so the page sees a steady finger.
 * All the NestedScrollingChild methods forward to one NestedScrollingChildHelper, which keeps
 * track of the parent between startNestedScroll and stopNestedScroll.
 */
package com.evvomex.base.base.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * The app's web view inside a scrolling parent: vertical drags are offered to the parent first
 * (nested scrolling), so the page and the parent scroll as one.
 */
class NestedScrollWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebViewYc(context, attrs), NestedScrollingChild {

    private val helper = NestedScrollingChildHelper(this)
    /**
     * Reused out-arrays: consumed receives the x and y the parent used, and offset receives how
     * far this view moved in the window during a dispatch.
     */
    private val consumed = IntArray(2)
    private val offset = IntArray(2)
    private var lastY = 0
    /**
     * The total shift of this view in the window during the current gesture, added to every copied
     * event.
     */
    private var nestedOffsetY = 0

    init {
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        // The copy is the one shifted and passed on, which leaves the caller's event as it is; the
        // copy is recycled at the end.
        val motion = MotionEvent.obtain(event)
        // Reset before the shift, so each new gesture starts with no offset.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) nestedOffsetY = 0
        motion.offsetLocation(0f, nestedOffsetY.toFloat())
        val y = event.y.toInt()
        val handled = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                super.onTouchEvent(motion)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: lastY 500 and y 470 give dy 30, a request to
                // scroll the content 30 pixels down.
                var dy = lastY - y
                // The parent scrolls first. If it takes 20 of the 30, the page is left 10, and the
                // event is moved by however far the view itself moved on screen.
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    dy -= consumed[1]
                    motion.offsetLocation(0f, offset[1].toFloat())
                    nestedOffsetY += offset[1]
                }
                // Measured against the view's new place, so the next move does not count the
                // parent's movement as finger movement.
                lastY = y - offset[1]
                val before = scrollY
                val result = super.onTouchEvent(motion)
                // What the web view actually scrolled. The rest of dy goes to the parent as
                // unconsumed, for example when the page is at its end.
                val scrolled = scrollY - before
                if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                    lastY -= offset[1]
                    nestedOffsetY += offset[1]
                }
                result
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Ends the nested scroll so the parent stops tracking this gesture.
                stopNestedScroll()
                super.onTouchEvent(motion)
            }
            else -> super.onTouchEvent(motion)
        }
        motion.recycle()
        return handled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        helper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled() = helper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int) = helper.startNestedScroll(axes)

    override fun stopNestedScroll() = helper.stopNestedScroll()

    override fun hasNestedScrollingParent() = helper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?) =
        helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?) =
        helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) =
        helper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) =
        helper.dispatchNestedPreFling(velocityX, velocityY)
}
