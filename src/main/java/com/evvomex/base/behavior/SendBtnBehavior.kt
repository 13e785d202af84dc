/*
 * Slides its child down off the bottom edge while content scrolls forward, and slides it back when
 * scrolling reverses or stops. Nested-scroll callbacks drive hide and show, which share
 * visibilityState and the running animator. Each of them cancels any live animation before
 * starting a new translationY animation. onLayoutChild records the child height plus its bottom
 * margin, and hide uses that as the travel distance, so a layout pass must run before a hide can
 * move the view fully out.
 */
package com.evvomex.base.behavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.animation.AnimationUtils

open class SendBtnBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    /**
     * Only STATE_VISIBLE and STATE_TO_HIDE are ever assigned, so repeated hide or show calls in
     * the same direction return early.
     */
    private var visibilityState: Int = STATE_VISIBLE

    private var childHeight = 0
    /**
     * Added to childHeight to give the hide distance.
     */
    private var extraOffset: Int = 0
    /**
     * Set to null in onAnimationEnd, so the non-null checks in hide and show only cancel an
     * animation that is still tracked.
     */
    private var animator: ViewPropertyAnimator? = null

    constructor() : super()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Horizontal scrolls return false, so the other nested-scroll callbacks are not delivered
        // for them.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Positive dyConsumed means the content scrolled toward its end, so the button hides;
        // negative shows it; zero changes nothing.
        if (dyConsumed > 0) {
            hide(child)
        } else if (dyConsumed < 0) {
            show(child)
        }
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
        // Whenever a nested scroll ends, the button returns, even if the last movement hid it.
        show(child)
    }

    protected fun hide(child: V) {
        if (visibilityState == STATE_TO_HIDE) {
            return
        }

        if (animator != null) {
            animator?.cancel()
            child.clearAnimation()
        }

        visibilityState = STATE_TO_HIDE
        // Example: a measured height of 48 px plus a 16 px bottom margin gives translationY 64,
        // which moves the view just past the parent's bottom over 175 ms.
        animateTranslation(child, childHeight + extraOffset, 175, AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR)
    }

    protected fun show(child: V) {
        if (visibilityState == STATE_VISIBLE) {
            return
        }

        if (animator != null) {
            animator?.cancel()
            child.clearAnimation()
        }

        visibilityState = STATE_VISIBLE
        // Translation 0 restores the laid-out position; showing takes 225 ms, slower than the 175
        // ms hide.
        animateTranslation(child, 0, 225, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR)
    }

    private fun animateTranslation(child: V, value: Int, duration: Long, interpolator: TimeInterpolator) {
        animator = child
            .animate()
            .translationY(value.toFloat())
            .setInterpolator(interpolator)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                }
            })
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val lp = child.layoutParams as ViewGroup.MarginLayoutParams
        // The cast expects the child's params to be MarginLayoutParams, which CoordinatorLayout
        // params extend.
        this.childHeight = child.measuredHeight + lp.bottomMargin
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    companion object {

        // 当前的状态: 显示
        private const val STATE_VISIBLE = 2

        // 当前的状态: 渐变至隐藏
        private const val STATE_TO_HIDE = 1
    }
}
