/*
 * Builds the app's file folder path, falling back to internal storage when getExternalFilesDir
 * gives null. It saves bitmaps into the gallery through ImageUtils, under yc, with a time-stamped
 * name.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import app.common.image.ImageUtils
import java.io.File

/**
 * The app's own file folder, and saving pictures to the gallery.
 */
object StorageUtils {

    /**
     * The app's folder on external storage (internal when there is none), ending in "/".
     */
    fun getFileDir(context: Context): String =
        (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath + File.separator

    /**
     * Saves a video snapshot to the gallery, scaled to [width] x [height] when it differs.
     */
    fun saveBitmap(context: Context?, bitmap: Bitmap?, width: Int, height: Int) {
        if (context == null || bitmap == null) return
        // A zero or negative size keeps the original; asking 1280x720 of a 640x360 bitmap gives a
        // scaled copy.
        val picture = if (width > 0 && height > 0 && (width != bitmap.width || height != bitmap.height)) {
            Bitmap.createScaledBitmap(bitmap, width, height, true)
        } else {
            bitmap
        }
        // The millisecond time keeps names apart unless two snapshots fall in the same
        // millisecond.
        ImageUtils.saveBitmapToGallery(context, picture, "yc", "snapshot${System.currentTimeMillis()}.jpg")
    }
}
