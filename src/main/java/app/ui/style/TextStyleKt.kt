/*
 * TextView styling: a horizontal shader gradient over the text and a font loaded from assets.
 */
package app.ui.style

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.widget.TextView

/**
 * 设置动态渐变色
 */
fun TextView.applyGradient(intArray: IntArray) {
    // The gradient starts at the left padding and its width is estimated as text size times
    // character count, so 10 characters at 40px span 400px.
    paint.shader = LinearGradient(
        totalPaddingLeft.toFloat(), 0f,
        totalPaddingLeft.toFloat() + (paint.textSize * text.length),
        0f, intArray, floatArrayOf(0.0F, 1.0F),
        Shader.TileMode.CLAMP
    )
    // Redraws so the new shader shows at once.
    invalidate()
}

/**
 * 设置字体文件
 */
fun TextView.applyTypeface(typeFace: FontType) {
    try {
        // If the asset is missing or unreadable, the exception is swallowed and the current
        // typeface stays.
        this.typeface = Typeface.createFromAsset(context.assets, typeFace.value)
    } catch (e: Exception) {

    }
}
