/*
 * Builds a GradientDrawable with one solid color and a uniform corner radius and sets it as the
 * view's background, replacing any existing one.
 */
package app.ui.style

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.common.ScreenUtils

/**
 * 设置圆角背景
 *
 * @param color  背景色
 * @param radius 圆角度数
 * @param alpha  背景透明度
 */
fun View.setShapeCorner(color: String, radius: Float, alpha: Int) {
    val shape = GradientDrawable().apply {
        val parseColor = Color.parseColor(color)
        setColor(
            Color.argb(
                alpha * 2, Color.red(parseColor),
                Color.green(parseColor), Color.blue(parseColor)
            )
        )
        // The radius is truncated to whole dp before conversion, so 4.5 is treated as 4 dp.
        cornerRadius = ScreenUtils.dpToPxInt(radius.toInt()).toFloat()
    }
    background = shape
}
