/*
 * Image span that also acts as a RichSpan, with its range starting at 0 to 0 and an empty display
 * text.
 */
package app.rich.span

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import app.rich.RichSpan

class ExpressionSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId),
    RichSpan {
    override var to: Int = 0
    override var from: Int = 0
    override fun spannedShow(): Spanned {
        return SpannedString("")
    }
}
