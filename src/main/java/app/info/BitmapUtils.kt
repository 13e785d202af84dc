package app.info

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**BitmapUtils.kt
 * Bitmap工具类
 * */
object BitmapUtils {
    val instance: BitmapUtils
        get() = this

    fun loadBitmap(context: Context, drawableId: Int): Bitmap {
        // Decodes the resource again on every call. Nothing is cached.
        return BitmapFactory.decodeResource(context.resources, drawableId)
    }
}
