/*
 * A Glide transformation that blurs the loaded bitmap through BlurUtils with a fixed radius. If
 * the blur returns null, the original bitmap is used.
 */
package app.common.image

import android.content.Context
import android.graphics.Bitmap
import app.core.base.graphics.BlurUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs a picture (for backdrops) with a radius of 8 pixels.
 */
class ContextTransformation(context: Context) : BitmapTransformation() {

    /**
     * The false flag is passed through to BlurUtils unchanged.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        BlurUtils.instance.blur(toTransform, RADIUS, false) ?: toTransform

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is the same for every instance, so Glide can reuse any cached blur. Changing
        // RADIUS needs a new ID, or old cached blurs would still be served.
        messageDigest.update(ID.toByteArray())
    }

    /**
     * All instances are equal, matching the single cache key and hashCode.
     */
    override fun equals(other: Any?) = other is ContextTransformation

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "app.common.image.ContextTransformation8"
        const val RADIUS = 8
    }
}
