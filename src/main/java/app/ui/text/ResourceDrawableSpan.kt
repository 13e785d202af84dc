/*
 * Shows a drawable resource inline on the text baseline. Its bounds are set to the intrinsic size
 * because DynamicDrawableSpan measures and draws it by those bounds.
 */
package app.ui.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

/**ResourceDrawableSpan.kt
 * Drawable的Span
 * */
class ResourceDrawableSpan(
    private val context: Context,
    private val resourceId: Int
) : DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {
    override fun getDrawable(): Drawable? {
        return context.getDrawable(resourceId)?.also {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }
    }

}
