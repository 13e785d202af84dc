/*
 * Image span that keeps its drawable vertically centred in a text line. getSize chooses the line
 * metrics and sets alignBottom, which the next draw reads.
 */
package app.common.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

class VerticalImageSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId, DynamicDrawableSpan.ALIGN_CENTER) {
    private var alignBottom = false

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = getDrawable()
        canvas.save()
        var transY = bottom - drawable.bounds.bottom
        if (alignBottom) {
            // Example: top 0, bottom 40 and drawable bounds 0..20 give 20, less (20 - 10), so 10,
            // and the image sits centred.
            transY -= ((bottom - top) / 2 - drawable.bounds.height() / 2)
        }
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: FontMetricsInt?): Int {
        val drawable = getDrawable()
        val rect = drawable.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = rect.bottom - rect.top
            if (drHeight > fontHeight) { //绘图高度超出了行高
                alignBottom = false
                // Example: ascent -30, descent 10 and a drawable height of 60 give dy 10, so
                // ascent becomes -40 and descent 20, growing the line evenly.
                val dy = (drHeight - fontHeight) / 2
                fm.descent = fmPaint.descent + dy
                fm.ascent = fmPaint.ascent - dy
                fm.bottom = fmPaint.descent + dy
                fm.top = fmPaint.ascent - dy
            } else {
                alignBottom = true
                // For a shorter drawable, the line metrics become exactly the drawable's height
                // above the baseline.
                fm.descent = 0
                fm.bottom = 0
                fm.top = -rect.bottom
                fm.ascent = -rect.bottom
            }
        }
        // The drawable's right bound is used as the span width.
        return rect.right
    }
}
