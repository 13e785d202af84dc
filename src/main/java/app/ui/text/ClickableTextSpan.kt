/*
 * A ClickableSpan styled from its constructor: text color (default #333333), an optional size in
 * dp, and an underline flag. A click clears the TextView's highlight, runs the callback and then
 * reports the click to the Sensors Data tracker.
 */
package app.ui.text

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.common.ScreenUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**ClickableTextSpan.kt
 * 自定义可点击的Span
 * */
class ClickableTextSpan(
    private val onClickListener: (() -> Unit) = {},
    private val textColor: Int = Color.parseColor("#333333"),
    private val textSize: Int? = null,
    private val underlined: Boolean = false
) : ClickableSpan() {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        if (widget is TextView) {
            widget.highlightColor = Color.TRANSPARENT
        }
        onClickListener()
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.bgColor = Color.TRANSPARENT
        val textSize = this.textSize
        if (textSize != null) {
            ds.textSize = ScreenUtils.dpToPxInt(textSize).toFloat()
        }
        // The base call applies the link color and an underline, so color and underline are
        // assigned after it to override them.
        super.updateDrawState(ds)
        ds.color = textColor
        ds.isUnderlineText = underlined
    }

}
