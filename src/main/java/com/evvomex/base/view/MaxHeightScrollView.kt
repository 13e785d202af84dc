/*
 * A ScrollView that grows with its content up to a max_height from XML and scrolls beyond it. With
 * no max_height, the cap stays Int.MAX_VALUE, so only the parent's limits apply.
 */
package com.evvomex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.evvomex.base.R
import kotlin.math.min

class MaxHeightScrollView @kotlin.jvm.JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var maxHeight = Int.MAX_VALUE

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.MaxHeightScrollView)
            for (i in 0 until ta.indexCount) {
                val attr = ta.getIndex(i)
                if (attr == R.styleable.MaxHeightScrollView_max_height) {
                    maxHeight = ta.getDimension(attr, 0f).toInt()
                }
            }
            ta.recycle()
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val child = getChildAt(0)
        // Needs a child at index 0. An UNSPECIFIED height gives its full content height; for
        // example, content 800 with parent AT_MOST 1000 and max 500 yields 500. The width is the
        // child's own.
        child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val height = min(View.resolveSize(child.measuredHeight, heightMeasureSpec), this.maxHeight)
        setMeasuredDimension(child.measuredWidth, height)
    }

}
