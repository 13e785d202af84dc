/*
 * A ViewPager that ignores all touch, so pages never change by swiping. Its one-argument
 * setCurrentItem always jumps straight to the page without a smooth scroll; the two-argument
 * overload still honours its flag.
 */
package com.evvomex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoAnimationViewPage : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

}
