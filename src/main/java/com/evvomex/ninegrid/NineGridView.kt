/*
 * Builds a grid of picture thumbnails in one custom ViewGroup. setImages replaces every child with
 * one cell per picture up to maxSize, wires each cell's tap and starts its thumbnail load.
 * onMeasure chooses the column count and cell size from the child count, and onLayout places the
 * cells using the columns, cellWidth and cellHeight that measuring left in fields. The companion's
 * loader serves every grid.
 */
package com.evvomex.ninegrid

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.gallery.ImageInfo
import app.gallery.NineGridAdapter
import app.gallery.preview.NinePreviewAdapter

/**
 * Shows up to [maxSize] thumbnails of a post's pictures: one picture alone at two thirds of the
 * width (in its own proportions), four in two columns, others in rows of three. A tap on a cell
 * is reported to the click listener and, when preview is allowed, opens the pictures full screen.
 * Thumbnails are loaded through the loader the app sets once with [setImageLoader].
 */
class NineGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    interface ImageLoader {
        fun loadImage(context: Context?, imageView: ImageView?, url: String?)
    }

    companion object {
        /**
         * While this is null, setImages still adds the cells but loads no thumbnails into them.
         */
        private var loader: ImageLoader? = null

        fun setImageLoader(imageLoader: ImageLoader) {
            loader = imageLoader
        }
    }

    val maxSize = 9
    private val spacing = (3 * resources.displayMetrics.density).toInt()
    private var adapter: NineGridAdapter? = null
    private var preview = true
    private var onImageItemClick: ((Context, NineGridView, Int, List<ImageInfo>) -> Unit)? = null
    /**
     * Written by onMeasure and read by onLayout, so layout always uses the grid from the last
     * measure.
     */
    private var columns = 3
    private var cellWidth = 0
    private var cellHeight = 0

    fun setPreview(preview: Boolean) {
        this.preview = preview
    }

    fun setOnImageItemClickExt(listener: (Context, NineGridView, Int, List<ImageInfo>) -> Unit) {
        onImageItemClick = listener
    }

    fun setImages(images: List<ImageInfo>) {
        val gridAdapter = NinePreviewAdapter(context, images)
        adapter = gridAdapter
        // Old cells go first, so calling again replaces the grid instead of adding to it.
        removeAllViews()
        visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        for (index in 0 until minOf(images.size, maxSize)) {
            val imageView = gridAdapter.createImageView(context)
            imageView.setOnClickListener {
                onImageItemClick?.invoke(context, this, index, gridAdapter.imageInfo)
                if (preview) {
                    gridAdapter.openPreview(context, this, index, gridAdapter.imageInfo)
                }
            }
            addView(imageView)
            loader?.loadImage(context, imageView, images[index].thumbnailUrl)
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val count = childCount
        var height = 0
        if (count > 0 && width > 0) {
            if (count == 1) {
                columns = 1
                // Example: 300 px of content gives a 200 px cell; an ImageInfo recorded as 400 by
                // 800 gives a height of 400, clamped to 300, which is one and a half times the
                // cell width.
                cellWidth = width * 2 / 3
                val first = adapter?.imageInfo?.firstOrNull()
                // Multiplied as a Long so large recorded sizes can't overflow; without a positive
                // recorded size, the cell is square.
                cellHeight = if (first != null && first.imageViewWidth > 0 && first.imageViewHeight > 0) {
                    (cellWidth.toLong() * first.imageViewHeight / first.imageViewWidth).toInt()
                        .coerceIn(cellWidth / 2, cellWidth * 3 / 2)
                } else {
                    cellWidth
                }
            } else {
                columns = if (count == 4) 2 else 3
                // Always divided by three with two gaps, so four pictures in two columns keep the
                // same cell size and leave the last third of the width empty.
                cellWidth = (width - 2 * spacing) / 3
                cellHeight = cellWidth
            }
            // Rounds up: five cells in three columns make two rows, so 94 px cells with a 9 px gap
            // give a height of 197 px.
            val rows = (count + columns - 1) / columns
            height = rows * cellHeight + (rows - 1) * spacing
            for (index in 0 until count) {
                getChildAt(index).measure(
                    MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
                )
            }
        }
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (index in 0 until childCount) {
            val left = paddingLeft + index % columns * (cellWidth + spacing)
            val top = paddingTop + index / columns * (cellHeight + spacing)
            getChildAt(index).layout(left, top, left + cellWidth, top + cellHeight)
        }
    }
}
