/*
 * A span whose click, when a listener is set, switches the TextView to the shared
 * ClickableLinkMovementMethod and then calls onLinkClick. The click is tracked in either case.
 */
package app.ui.text

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**LinkClickableSpan.kt
 * 支持链接点击的Span
 * */
open class LinkClickableSpan : ClickableSpan() {

    var listener: OnLinkClickListener? = null

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        if (listener != null) {
            (widget as TextView).movementMethod = ClickableLinkMovementMethod.getInstance()
            listener?.onLinkClick()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    interface OnLinkClickListener {
        /** 点击事件
         */
        fun onLinkClick()
    }
}
