/*
 * An image view that clips its drawing to a rectangle whose four corners are each rounded by a
 * quadratic curve. Radii in pixels come from XML attributes at construction or from setRadius in
 * dp afterwards, and onDraw rebuilds the shared Path from them on every draw before the base class
 * paints the image. If any radius is negative or not smaller than both width and height, no clip
 * is applied.
 */
package com.evvomex.ninegrid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView with rounded corners on four corners
 */
open class ImageViewRound @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Corner radii in pixels; 0 leaves that corner square.
     */
    var topLeftRadius = 0f
    var bottomLeftRadius = 0f
    var topRightRadius = 0f
    var bottomRightRadius = 0f
    var radiusPath: Path
    open fun dpToPx(dp: Float): Float {
        // Adds 0.5 away from zero but keeps the Float, so 10 dp at density 2.5 yields 25.5 px.
        return dp * context.resources.displayMetrics.density + (if (dp >= 0) 0.5f else -0.5f)
    }

    override fun onDraw(canvas: Canvas) {
        // Strict comparison means a radius equal to the width or height also disables clipping.
        if (topLeftRadius >= 0 && bottomLeftRadius >= 0 && topRightRadius >= 0 && bottomRightRadius >= 0 &&
            width > topLeftRadius && width > bottomLeftRadius &&
            width > topRightRadius && width > bottomRightRadius &&
            height > topLeftRadius && height > bottomLeftRadius &&
            height > topRightRadius && height > bottomRightRadius) {
            radiusPath.reset()
            // Traces clockwise from the end of the top-left curve, each quadTo using the true
            // corner point as its control point.
            radiusPath.moveTo(topLeftRadius, 0f)
            radiusPath.lineTo(width - topRightRadius, 0f)
            radiusPath.quadTo(width.toFloat(), 0f, width.toFloat(), topRightRadius)
            radiusPath.lineTo(width.toFloat(), height - bottomRightRadius)
            radiusPath.quadTo(
                width.toFloat(),
                height.toFloat(),
                width - bottomRightRadius,
                height.toFloat()
            )
            radiusPath.lineTo(bottomLeftRadius, height.toFloat())
            radiusPath.quadTo(0f, height.toFloat(), 0f, height - bottomLeftRadius)
            radiusPath.lineTo(0f, topLeftRadius)
            radiusPath.quadTo(0f, 0f, topLeftRadius, 0f)
            // The clip must be set before super.onDraw so the image is painted inside it.
            canvas?.clipPath(radiusPath)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Does not invalidate, so the new radius appears on the next draw.
     */
    fun setRadius(radius: Float) {
        val r = dpToPx(radius)
        topLeftRadius = r
        bottomLeftRadius = r
        topRightRadius = r
        bottomRightRadius = r
    }

    init {
        radiusPath = Path()
        // Below API 18, clipPath is unsupported with hardware acceleration, so a software layer is
        // used.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ImageViewRound)
            val count = ta.indexCount
            for (i in 0 until count) {
                val attr = ta.getIndex(i)
                // Attributes are applied in the TypedArray's index order, so a general radius read
                // after a per-corner one overwrites it.
                if (attr == R.styleable.ImageViewRound_radius) {
                    val r = ta.getDimension(attr, 0f)
                    topLeftRadius = r
                    bottomLeftRadius = r
                    topRightRadius = r
                    bottomRightRadius = r
                }
                if (attr == R.styleable.ImageViewRound_topLeftRadius) {
                    topLeftRadius = ta.getDimension(attr, topLeftRadius)
                }
                if (attr == R.styleable.ImageViewRound_bottomLeftRadius) {
                    bottomLeftRadius = ta.getDimension(attr, bottomLeftRadius)
                }
                if (attr == R.styleable.ImageViewRound_topRightRadius) {
                    topRightRadius = ta.getDimension(attr, topRightRadius)
                }
                if (attr == R.styleable.ImageViewRound_bottomRightRadius) {
                    bottomRightRadius = ta.getDimension(attr, bottomRightRadius)
                }
            }
            ta.recycle()
        }
    }
}
