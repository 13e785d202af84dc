/*
 * Extends link touch handling so that a finger release the base class does not consume is passed
 * on as a click on the TextView's parent. This happens only for ACTION_UP and only when the parent
 * is a ViewGroup; the parent's performClick result is then returned. getInstance lazily creates
 * one shared instance.
 */
package app.ui.text

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

/**ClickableLinkMovementMethod.kt
 * 链接点击处理方法
 * */
class ClickableLinkMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable?, event: MotionEvent): Boolean {
        val result = super.onTouchEvent(widget, buffer, event)
        return if (!result && event.action == MotionEvent.ACTION_UP) {
            val parent = widget.parent
            if (parent is ViewGroup) {
                parent.performClick()
            } else {
                result
            }
        } else {
            result
        }
    }

    companion object {
        private var instance: ClickableLinkMovementMethod? = null
        fun getInstance(): ClickableLinkMovementMethod? {
            if (instance == null) instance = ClickableLinkMovementMethod()
            return instance
        }
    }
}
