/*
 * Extension functions that fill a TextView or RichEditText with rich text built by
 * RichTextManager.
 */
package app.rich.ext

import android.widget.TextView
import app.rich.RichSpan
import app.rich.RichTextManager
import com.evvomex.rich.richtext.RichEditText

fun TextView.rich(content: String, list: List<RichSpan>?) {
    setText(RichTextManager.toRichText(content, list))
}

fun RichEditText.rich(content: String, list: List<RichSpan>?) {
    setText(RichTextManager.toRichText(content, list))
    // The edit text also appends the given spans to its own rangeList.
    if (null != list) this.rangeList.addAll(list)
}
