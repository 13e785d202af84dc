/*
 * Text styling helpers for views: a two-color horizontal gradient from hex strings, strike-through
 * toggled on the paint, and a font loaded from assets.
 */
@file:JvmName("TextViewKt")

package app.common.binding

import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.TextView
import app.ui.style.FontType
import app.ui.style.applyGradient
import app.ui.style.applyTypeface

/**
 * 设置 文字 渐变色
 */
fun setTextGradient(textView: View, startColor: String, endColor: String) {
    // Color.parseColor throws on a malformed string. The error is logged and the text keeps its
    // current paint. A view that is not a TextView is ignored.
    try {
        if (textView is TextView) {
            textView.applyGradient(
                intArrayOf(
                    Color.parseColor(startColor),
                    Color.parseColor(endColor)
                )
            )
        }
    } catch (e: Exception) {
        e.message?.let { Log.e("textGradientError", it) }
    }
}

/**
 * 给文字加上删除线
 */
fun setStrikeThrough(textView: TextView, isStrikeThrough: Boolean) {
    // Passing false clears any strike-through already set.
    if (isStrikeThrough) {
        textView.paint.apply {
            // Assigning flags replaces the whole set, so any other paint flags are dropped and
            // only strike-through and anti-aliasing remain.
            flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    } else {
        // Clears just the strike-through bit and keeps every other flag.
        textView.paint.flags = textView.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * 设置字体
 */
fun setTypeface(textView: TextView, typeFace: FontType) {
    textView.applyTypeface(typeFace)
}
