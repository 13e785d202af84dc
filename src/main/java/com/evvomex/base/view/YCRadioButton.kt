/*
 * A radio button that detects double taps from the time between ACTION_DOWN events. A down that
 * comes within 500 ms of the last recorded down calls the double-click listener and is consumed,
 * so the button does not handle that tap.
 */
package com.evvomex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatRadioButton

class YCRadioButton : AppCompatRadioButton {
    private var onDoubleClickListener: OnDoubleClickListener? = null
    fun setOnDoubleClickListener(listener: OnDoubleClickListener?) { onDoubleClickListener = listener }
    private var lastClickTime: Long? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            //非第一次点击，判断是否为双击
            if (lastClickTime != null) {
                //双击操作
                if (System.currentTimeMillis() - lastClickTime!! < 500) {
                    onDoubleClickListener?.onDoubleClick()
                    return true
                }
            }

            // 记录本次点击时间
            lastClickTime = System.currentTimeMillis()
        }
        return super.onTouchEvent(event)
    }

    interface OnDoubleClickListener {
        fun onDoubleClick()
    }
}
