/*
 * Gives a view a rounded, solid background from a hex color, a corner radius in dp and an alpha
 * value, through setShapeCorner.
 */
@file:JvmName("ViewShapeKt")

package app.common.binding

import android.view.View
import app.ui.style.setShapeCorner

fun setCornerBackground(view: View, color: String, radius: Float, alpha: Int) {
    view.setShapeCorner(color, radius, alpha)
}
