/*
 * Grows a head view while the scroll view is at its top and the finger pulls down. The pull is
 * counted from the point where the top was reached, and each move sets the head's layout height.
 * On release the height animates back to the height the head had when the pull began.
 */
package com.evvomex.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

/**
 * A scroll view whose head (the first view inside its content) grows while the list is pulled
 * down at the top, and springs back to its height when the finger is lifted.
 */
class HeadZoomScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var headHeight = 0
    private var downY = 0f
    private var zooming = false

    /**
     * The head is the first child of the content view. With no content, or content that is not a
     * ViewGroup, the scroll view behaves as a plain one.
     */
    private val head: View?
        get() = (getChildAt(0) as? android.view.ViewGroup)?.getChildAt(0)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Recorded here as well, because a child that takes the DOWN keeps it from reaching
        // onTouchEvent.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downY = ev.y
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val head = head ?: return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> {
                if (!zooming) {
                    // While the list is scrolled, or the finger moves up, the start point follows
                    // the finger, so the pull is counted from where the top was reached.
                    if (scrollY > 0 || ev.y <= downY) {
                        downY = ev.y
                        return super.onTouchEvent(ev)
                    }
                    zooming = true
                    // The head's resting height, restored when the pull ends.
                    headHeight = head.height
                }
                // A 250-pixel pull grows the head by 100. For a 300-pixel head, growth stops at
                // 300 more, which a 750-pixel pull reaches.
                val pull = ((ev.y - downY) * ZOOM_RATIO).toInt()
                // When the finger goes back above the start point, the head returns to rest and
                // normal scrolling carries on.
                if (pull < 0) {
                    zooming = false
                    setHeadHeight(head, headHeight)
                    return super.onTouchEvent(ev)
                }
                setHeadHeight(head, headHeight + minOf(pull, headHeight))
                // The event is consumed so the scroll view does not scroll while the head grows.
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (zooming) {
                zooming = false
                // Animates from the current height back to rest over 200 ms.
                ValueAnimator.ofInt(head.height, headHeight).apply {
                    duration = 200
                    addUpdateListener { setHeadHeight(head, it.animatedValue as Int) }
                }.start()
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun setHeadHeight(head: View, height: Int) {
        // Setting the params again makes the view lay out with the new height.
        head.layoutParams = head.layoutParams.apply { this.height = height }
    }

    companion object {
        /** The head grows by this share of the pull, at most to twice its height. */
        private const val ZOOM_RATIO = 0.4f
    }
}
