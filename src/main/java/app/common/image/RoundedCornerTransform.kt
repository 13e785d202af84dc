/*
 * A Glide transformation that rounds corners with TransformationUtils. The dp radius is converted
 * to pixels once, at construction. The cache key, equals and hashCode all use that pixel value.
 */
package app.common.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds a picture's corners by [radius] dp.
 */
class RoundedCornerTransform(context: Context, private val radius: Int) : BitmapTransformation() {

    /**
     * Rounds dp to pixels. 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
     */
    private val radiusPx = (radius * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radiusPx)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.common.image.RoundedCornerTransform$radiusPx".toByteArray())
    }

    /**
     * Compares pixels, not dp, so two radii that round to the same pixel count are equal and share
     * cache entries.
     */
    override fun equals(other: Any?) = other is RoundedCornerTransform && other.radiusPx == radiusPx

    override fun hashCode() = "app.common.image.RoundedCornerTransform".hashCode() * 31 + radiusPx
}
