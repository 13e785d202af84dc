/*
 * Replaces a spanned range with its own text minus the <red> tags, drawn in a fixed colour.
 */
package app.common.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan

class RedTextSpan(var text: String) : ReplacementSpan() {

    var width: Int? = null

    fun measureTextWidth(text: String?, paint: Paint): Int {
        return if (text == null || text.length == 0) 0 else paint.measureText(text).toInt()
    }

    override fun draw(canvas: Canvas, sequence: CharSequence?, start: Int, end: Int, x: Float
                      , top: Int, y: Int, bottom: Int, paint: Paint) {

        // Draws at x on baseline y with the caller's paint, whose colour is changed in place.
        val string = text.replace("<red>", "").replace("</red>", "")
        paint.color = Color.parseColor("#FF986d")
        canvas.drawText(string, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        sequence: CharSequence?,
        start: Int,
        end: Int,
        fm: FontMetricsInt?
    ): Int {
        // The width is measured on the same stripped text that draw paints, so the layout space
        // matches; the value is also kept in width.
        width = measureTextWidth(text.replace("<red>", "").replace("</red>", ""), paint)
        return width ?: 0
    }
}
