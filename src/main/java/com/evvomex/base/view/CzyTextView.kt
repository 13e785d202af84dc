/*
 * A TextView whose four compound drawables can be given explicit pixel sizes from XML. The
 * constructor reads the eight size attributes into fields, then passes the current drawables back
 * through setCompoundDrawables. The override sets each drawable's bounds from those fields before
 * handing them to the superclass. Sizes take effect only when setCompoundDrawables runs, so
 * changing a field later shows nothing until drawables are set again.
 */
package com.evvomex.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evvomex.base.R

class CzyTextView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Sizes are in whole pixels; 0 means none was given, and that side falls back to the
     * drawable's own measure.
     */
    var leftDrawableWidth = 0
    var leftDrawableHeight = 0
    var rightDrawableWidth = 0
    var rightDrawableHeight = 0
    var topDrawableWidth = 0
    var topDrawableHeight = 0
    var bottomDrawableWidth = 0
    var bottomDrawableHeight = 0

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.CzyTextView)
            for (i in 0 until ta.indexCount) {
                val attr = ta.getIndex(i)
                // Indices not listed here fall through. getDimension resolves dp or sp to pixels
                // and toInt drops the fraction, so 20.7px becomes 20.
                when {
                    // 左边图片Size
                    attr == R.styleable.CzyTextView_drawableLeftWidth -> leftDrawableWidth =
                        ta.getDimension(attr, 0f).toInt()
                    attr == R.styleable.CzyTextView_drawableLeftHeight -> leftDrawableHeight =
                        ta.getDimension(attr, 0f).toInt()

                    // 右边图片Size
                    attr == R.styleable.CzyTextView_drawableRightWidth -> rightDrawableWidth =
                        ta.getDimension(attr, 0f).toInt()
                    attr == R.styleable.CzyTextView_drawableRightHeight -> rightDrawableHeight =
                        ta.getDimension(attr, 0f).toInt()

                    // 上边图片Size
                    attr == R.styleable.CzyTextView_drawableTopWidth -> topDrawableWidth =
                        ta.getDimension(attr, 0f).toInt()
                    attr == R.styleable.CzyTextView_drawableTopHeight -> topDrawableHeight =
                        ta.getDimension(attr, 0f).toInt()

                    // 底边图片Size
                    attr == R.styleable.CzyTextView_drawableBottomWidth -> bottomDrawableWidth =
                        ta.getDimension(attr, 0f).toInt()
                    attr == R.styleable.CzyTextView_drawableBottomHeight -> bottomDrawableHeight =
                        ta.getDimension(attr, 0f).toInt()
                }
            }
            // The array is released only after every read. Drawables applied by the superclass
            // constructor went through the override while these fields were still 0, because
            // Kotlin assigns them after that constructor returns, so the current left, top, right
            // and bottom drawables are passed through again below.
            ta.recycle()
            // 重新设置一次，使Size生效
            setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3]
            )
        }
    }

    /**
     * Bounds are set before super is called so the superclass lays out and draws each drawable at
     * that size.
     */
    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        left?.let {
            // The left drawable is resized only when a left size is set; otherwise it keeps the
            // bounds it already had.
            if (leftDrawableWidth > 0 || leftDrawableHeight > 0) {
                // Set图片的Size，如果有则使用，否则使用默认Size
                val width = if (leftDrawableWidth > 0) leftDrawableWidth else it.intrinsicWidth
                // Either side may be given alone: with leftDrawableWidth 48, leftDrawableHeight 0
                // and a drawable whose intrinsic and minimum size are 24, the bounds become 48 by
                // 24.
                val height = if (leftDrawableHeight > 0) leftDrawableHeight else it.minimumHeight
                it.setBounds(0, 0, width, height)
            }
        }

        right?.let {
            // Right, top and bottom drawables always get new bounds, even with no size set; an
            // unset side uses intrinsicWidth or minimumHeight.
            val width = if (rightDrawableWidth > 0) rightDrawableWidth else it.intrinsicWidth
            val height = if (rightDrawableHeight > 0) rightDrawableHeight else it.minimumHeight
            it.setBounds(0, 0, width, height)
        }

        top?.let {
            val width = if (topDrawableWidth > 0) topDrawableWidth else it.intrinsicWidth
            val height = if (topDrawableHeight > 0) topDrawableHeight else it.minimumHeight
            it.setBounds(0, 0, width, height)
        }

        bottom?.let {
            val width = if (bottomDrawableWidth > 0) bottomDrawableWidth else it.intrinsicWidth
            val height = if (bottomDrawableHeight > 0) bottomDrawableHeight else it.minimumHeight
            it.setBounds(0, 0, width, height)
        }

        // 调用父类方法，完成参数的传递
        super.setCompoundDrawables(left, top, right, bottom)
    }

}
