/*
 * The banner calls onPageChanged when its pages are set and onPageSelected as the user pages; both
 * write into config and redraw, and subclasses read config when drawing. onPageChanged also
 * requests a layout, because a new count may change the size a subclass measures, while a
 * selection only redraws.
 */
package com.evvomex.banner.indicator

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.evvomex.banner.config.IndicatorConfig
import com.evvomex.banner.interfaces.Indicator

/**
 * An indicator view that keeps the page count and the selected page in its config; subclasses
 * draw the marks. Attached to a banner, it sits at the banner's bottom centre.
 */
open class BaseIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Indicator {

    protected val config = IndicatorConfig()
    /**
     * The anti-aliased paint is shared by the subclasses for drawing the marks.
     */
    protected val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getIndicatorView(): View {
        if (config.isAttachToBanner) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            )
            // The margin is three bar heights: with the default 3 dp height it is 9 dp above the
            // banner's bottom.
            params.bottomMargin = config.height * 3
            layoutParams = params
        }
        return this
    }

    override fun getIndicatorConfig(): IndicatorConfig = config

    override fun onPageChanged(count: Int, currentPosition: Int) {
        config.indicatorSize = count
        config.currentPosition = currentPosition
        // A layout is requested before the redraw, so a new size is measured first.
        requestLayout()
        invalidate()
    }

    /**
     * Scroll progress is ignored, so the base marks jump from page to page instead of sliding.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        config.currentPosition = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
