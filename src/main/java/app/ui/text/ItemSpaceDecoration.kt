/*
 * getItemOffsets reserves the gap beside each item, and onDraw paints a rectangle of the same size
 * in it. Both skip exactly the same items, so the painted strips fall only where space was
 * reserved. onDraw runs before the children are drawn, so the strips sit beneath the items.
 */
package app.ui.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a gap of space pixels between a list's items, below each item for a vertical list
 * (orientation 1, RecyclerView.VERTICAL) or right of it for a horizontal one (0), and fills the
 * gap with color. The last item gets no gap.
 */
class ItemSpaceDecoration(private val orientation: Int, color: Int, private val space: Int) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // itemCount - 1 is the last adapter position: with 5 items, positions 0..3 get a gap and 4
        // does not. With 0 or 1 items every position is skipped. NO_POSITION, for a view with no
        // adapter position, gets no offset.
        if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) return
        // Any orientation other than VERTICAL is treated as horizontal.
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = space else outRect.right = space
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // This is the same test as in getItemOffsets, so no strip is painted where no gap was
            // made.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            if (orientation == RecyclerView.VERTICAL) {
                // The strip spans the child's width and runs from its bottom edge down by space
                // pixels.
                canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + space).toFloat(), paint)
            } else {
                // The horizontal mirror: the strip spans the child's height and runs from its
                // right edge across by space pixels.
                canvas.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + space).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}
