/*
 * Pushes a view down by the status bar height when the flag is true, by enlarging either its top
 * margin or its top padding.
 */
@file:JvmName("ViewPaddingKt")

package app.common.binding

import android.view.View
import android.view.ViewGroup
import app.common.ScreenUtils

/**
 * 给控件加上 状态栏高度 的 margin
 */
fun applyStatusBarMargin(view: View, isAdd: Boolean) {
    if (isAdd) {
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Adds to the current margin, so calling this twice on one view offsets it by two
            // status bar heights. Views whose params have no margins are left alone.
            layoutParams.topMargin = ScreenUtils.statusBarHeight + layoutParams.topMargin
            // Reassigning the params makes the view request a new layout with the changed margin.
            view.layoutParams = layoutParams
        }
    }
}

/**
 * 给控件加上 状态栏高度 的 padding
 */
fun applyStatusBarPadding(view: View, isAdd: Boolean) {
    if (isAdd) {
        // Padding also accumulates across calls, like the margin version.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + ScreenUtils.statusBarHeight,
            view.paddingRight,
            view.paddingBottom
        )
    }
}
