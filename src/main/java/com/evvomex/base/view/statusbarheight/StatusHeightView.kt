/*
 * Reserves room for the system status bar in a LinearLayout, in one of two modes set by the
 * use_type XML attribute. With the default 0 the view is exactly the status bar height tall and
 * fills the width spec, acting as a spacer; with 1 that height becomes top padding and measuring
 * is left to LinearLayout. The height comes from the platform's status_bar_height dimen on KitKat
 * and later, and stays 0 otherwise or when that resource is missing.
 */
package com.evvomex.base.view.statusbarheight

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import com.evvomex.base.R

class StatusHeightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private var statusBarHeight = 0
    private var useType = 0


    init {

        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
        }else statusBarHeight = 0

        if (attrs != null) {
            val sattrs = context.obtainStyledAttributes(attrs, R.styleable.StatusHeightView)
            useType = sattrs.getInt(R.styleable.StatusHeightView_use_type, 0)

            sattrs.recycle();
        }

        // Values other than 0 and 1 get neither the top padding nor the fixed height.
        if (useType == 1) {
            this.setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (useType == 0) {
            val height = statusBarHeight
            // Mode 0 ignores heightMeasureSpec and measures no children.
            val width = widthMeasureSpec
            val realWidth = LinearLayout.getDefaultSize(suggestedMinimumWidth, width)
            setMeasuredDimension(realWidth, height)

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
