/*
 * A RadioGroup that flows its children left to right and wraps to a new row when the next child,
 * with its margins and the horizontal padding, would pass the available width. onMeasure runs the
 * wrapping once to find the widest row and the summed row heights. onLayout repeats the same test
 * against the laid-out width to place each child. Spacing between buttons comes only from their
 * margins.
 */
package com.evvomex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup

/**
 * @explain 可换行的RadioGroup，需要增加每个RadioButton的间距Margin
 */
class FlexRadioGroup : RadioGroup {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount: Int = childCount
        var left = paddingLeft
        var top = paddingTop
        var lineHeight = 0
        var child: View
        var params: MarginLayoutParams
        var cl: Int
        var ct: Int
        var cr: Int
        var cb: Int
        for (i in 0 until childCount) {
            child = getChildAt(i)
            // The cast holds for RadioGroup's own layout params, which extend MarginLayoutParams;
            // any other params type throws ClassCastException.
            params = child.layoutParams as MarginLayoutParams
            // r - l is this group's width. A child that would overrun it starts a new row at
            // paddingLeft, and the finished row's height is added to top.
            if (left + params.leftMargin + child.measuredWidth + params.rightMargin + paddingRight > r - l) {
                // 另起一行
                left = paddingLeft
                top += lineHeight
                // The new row's height starts from this child alone; later children on the row can
                // only raise it.
                lineHeight = getChildAt(i).measuredHeight + params.topMargin + params.bottomMargin
            } else {
                lineHeight = Math.max(lineHeight, child.measuredHeight + params.topMargin + params.bottomMargin)
            }
            cl = left + params.leftMargin
            ct = top + params.topMargin
            cr = cl + child.measuredWidth
            cb = ct + child.measuredHeight
            child.layout(cl, ct, cr, cb)
            left += params.leftMargin + child.measuredWidth + params.rightMargin
        }
    }

    /**
     * Example: width 300, no padding, three children 120 wide with 10 margins each side (140 per
     * child) and 60 high with margins. The rows come out as 280 and 140, so width is 280 and
     * height 120.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val childCount = childCount
        var width = 0
        var height = 0
        var lineWidth = 0
        var lineHeight = 0
        var child: View
        var params: MarginLayoutParams
        var childWidth: Int
        for (i in 0 until childCount) {
            child = getChildAt(i)
            params = child.layoutParams as MarginLayoutParams
            childWidth = child.measuredWidth + params.leftMargin + params.rightMargin

            // 换行
            if (lineWidth + childWidth + paddingLeft + paddingRight > sizeWidth) {
                // Closing a row: its width is compared with the widest so far, and its height is
                // added before the new row begins with this child.
                width = Math.max(lineWidth, width)
                lineWidth = childWidth
                height += lineHeight
                lineHeight = child.measuredHeight + params.topMargin + params.bottomMargin
            } else {
                lineWidth += childWidth
                lineHeight = Math.max(lineHeight, child.measuredHeight + params.topMargin + params.bottomMargin)
            }

            // The last row is never closed by a wrap, so its width and height are folded in here.
            // With no children, width and height stay 0 and only padding is measured.
            if (i == childCount - 1) {
                width = Math.max(lineWidth, width)
                height += lineHeight
            }

        }
        this.setMeasuredDimension(
                // EXACTLY时直接使用给定尺寸，其他模式使用计算出的尺寸
                if (modeWidth == MeasureSpec.EXACTLY) sizeWidth else width + paddingLeft + paddingRight,
                if (modeHeight == MeasureSpec.EXACTLY) sizeHeight else height + paddingTop + paddingBottom
        )

    }
}
