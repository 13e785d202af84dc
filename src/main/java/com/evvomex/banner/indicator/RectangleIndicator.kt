/*
 * Draws the page indicator as a row of rounded bars, one per page, using the shared config. The
 * current page uses the selected colour and width, and the other pages use the normal ones.
 * onMeasure sizes the view to fit that row exactly.
 */
package com.evvomex.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet

/**
 * 矩形（长条）指示器
 */
class RectangleIndicator @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {
    var rectF = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = config.indicatorSize
        // With one page or none, nothing is drawn.
        if (size <= 1) return
        var left = 0F
        var width: Int
        for (i in 0 until size) {
            val color = if (config.currentPosition == i)
                config.selectedColor
            else
                config.normalColor
            mPaint.color = color
            width = if (config.currentPosition == i)
                config.selectedWidth
            else
                config.normalWidth
            // Each bar spans from left to left plus its width at full height. left then moves on
            // by that width plus the gap.
            rectF[left, 0f, left + width] = config.height.toFloat()
            left += (width + config.indicatorSpace).toFloat()
            canvas.drawRoundRect(rectF, config.radius.toFloat(), config.radius.toFloat(), mPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = config.indicatorSize
        if (size < 1) return
        // Example: 4 pages, normal width 10, selected width 20 and space 5 give 3*10 + 5*3 + 20 =
        // 65.
        val w = (size - 1) * config.normalWidth + config.indicatorSpace * (size - 1) + config.selectedWidth

        //设置宽（w）、高（config.getHeight()）
        setMeasuredDimension(w, config.height)
    }
}
