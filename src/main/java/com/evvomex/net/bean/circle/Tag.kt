/*
 * Tag is a tag on a circle that also marks a span of text. from and to are kept in step with
 * beginIndex and length, and spannedShow draws the tag name as colored "#name" text.
 */
package com.evvomex.net.bean.circle

import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import app.rich.span.RichSpanSupport

/**
 * 圈子 tag
 */
data class Tag(
    var tagId: String = "", //标签ID
    var beginIndex: Int = 0, //标签开始index
    var length: Int = 0 //标签长度
) : TagOut("", 0, "", 0, 0, "", 0), RichSpanSupport {

    /**
     * The getter always returns beginIndex. The setter moves the start but keeps the end: with to
     * at 8, setting from to 3 gives length 5.
     */
    override var from: Int = beginIndex
        get() = beginIndex
        set(value) {
            field = value
            beginIndex = value
            length = to - value
        }

    /**
     * When the stored end is 0 or less, the getter uses beginIndex plus length.
     */
    override var to: Int = length + beginIndex
        get() = if (field > 0) field else beginIndex + length
        set(value) {
            field = value
            length = value - from
        }

    /**
     * The init block runs both setters, so the values given to the constructor also set the stored
     * end.
     */
    init {
        from = beginIndex
        to = beginIndex + length
    }

    /**
     * tagName is HTML-escaped before it goes into the font markup, so markup in a name shows as
     * plain text.
     */
    override fun spannedShow(): Spanned {
        return Html.fromHtml(
            String.format("<font color='%s'>#%s</font>", "#FF986D", TextUtils.htmlEncode(tagName))
        )
    }
}
