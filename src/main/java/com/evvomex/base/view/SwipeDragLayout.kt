/*
 * ViewDragHelper moves the content horizontally, and the menu follows step by step. The content is
 * kept between fully open and closed. On release the helper settles to one of these two ends, and
 * computeScroll advances the settle on each frame. onLayout places the rows at the current drag
 * offset.
 */
package com.evvomex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * A list row whose first child is the content and whose second child is a menu (a delete button)
 * hidden at its right edge: dragging the content left reveals the menu, and on release the row
 * opens fully when more than half of the menu shows, else closes.
 */
class SwipeDragLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val content: View? get() = getChildAt(0)
    private val menu: View? get() = getChildAt(1)
    private val menuWidth: Int get() = menu?.measuredWidth ?: 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        // Only the content can be dragged, and only when a menu exists.
        override fun tryCaptureView(child: View, pointerId: Int) = child === content && menu != null

        override fun getViewHorizontalDragRange(child: View) = menuWidth

        // Keeps the content between fully open (-menuWidth) and closed (0). With a 200-pixel menu,
        // a left of -250 becomes -200.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) =
            left.coerceIn(-menuWidth, 0)

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // The menu moves by the same step so it stays against the content's right edge.
            menu?.offsetLeftAndRight(dx)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Opens when more than half the menu shows. With a 200-pixel menu, a left of -120
            // opens and -100 closes.
            val open = -releasedChild.left > menuWidth / 2
            dragHelper().settleCapturedViewAt(if (open) -menuWidth else 0, 0)
            // Starts the frames in which computeScroll advances the settle.
            invalidate()
        }
    })

    /**
     * Lets the callback reach the helper it belongs to at release time.
     */
    private fun dragHelper(): ViewDragHelper = dragHelper

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Laid out at the content's current drag offset, so a relayout keeps the row open or half
        // open.
        val offset = content?.left ?: 0
        val height = bottom - top
        content?.layout(offset, 0, offset + (right - left), height)
        menu?.let { it.layout(offset + right - left, 0, offset + right - left + it.measuredWidth, height) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    /**
     * Always returns true, so the rest of the gesture arrives here for the helper to drag.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        // Keeps redrawing until the settle reaches its end.
        if (dragHelper.continueSettling(true)) invalidate()
    }
}
