/*
 * Bitmap helpers for encoding, shrinking, cropping, capturing views and saving to the gallery.
 * saveBitmapToGallery writes a JPEG into getCachePath, registers it with MediaStore, resolves its
 * path with getPathFromUri and broadcasts a scan through scanFile.
 */
package app.common.image

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object ImageUtils {
    val instance get() = this
    fun bitmapToPngBytes(bmp: Bitmap, recycle: Boolean): ByteArray {
        val localByteArrayOutputStream = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, localByteArrayOutputStream)
        // Recycling happens only after compress has written every byte, so the returned array
        // stays valid.
        if (recycle) {
            bmp.recycle()
        }
        val arrayOfByte = localByteArrayOutputStream.toByteArray()
        try {
            localByteArrayOutputStream.close()
        } catch (localIOException: Exception) {
            localIOException.printStackTrace()
        }
        return arrayOfByte
    }

    fun compressToSize(image: Bitmap, maxKb: Int): Bitmap? {
        var isBm: ByteArrayOutputStream? = null
        var scale = 90

        // Starts from a quality-100 JPEG before any reduction.
        isBm = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, isBm)
        // Sizes are whole kilobytes by integer division. Quality drops to 90, 80 and so on down to
        // 10, and the loop stops at 0 even if the image is still too large.
        while (isBm.toByteArray().size / 1024 > maxKb) {
            if (scale == 0) {
                break
            }
            isBm.reset()
            image.compress(Bitmap.CompressFormat.JPEG, scale, isBm)
            scale -= 10
        }

        return BitmapFactory.decodeStream(ByteArrayInputStream(isBm.toByteArray()), null, null)
    }

    fun Bitmap.cropBitmap(x: Int = 0, y: Int = 0, width: Int, height: Int): Bitmap? {
        // A zero size, or a region past the right or bottom edge, returns the bitmap unchanged
        // instead of cropping.
        return if (width == 0 || height == 0 || x + width > this.width || y + height > this.height) {
            this
        } else {
            Bitmap.createBitmap(this, x, y, width, height, null, false)
        }
    }

    fun getCachePath(context: Context): String {
        // Uses the external cache when storage is mounted or built in, and the internal cache
        // otherwise.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
            !Environment.isExternalStorageRemovable()
        ) {
            return context.externalCacheDir!!.path
        } else {
            return context.cacheDir.path
        }
    }

    /**
     * 从uri中获得绝对路径
     */
    fun getPathFromUri(uri: Uri, context: Context): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val actualimagecursor = context.contentResolver.query(uri, proj, null, null, null)
        val actual_image_column_index = actualimagecursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        // Only the first row of the cursor is read.
        actualimagecursor.moveToFirst()
        val img_path = actualimagecursor.getString(actual_image_column_index)
        actualimagecursor.close()
        return img_path
    }

    fun captureView(view: View): Bitmap? {
        // Returns null until the view has a nonzero laid-out size.
        if (view.width > 0 && view.height > 0) {
            val bmp: Bitmap
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bmp = Bitmap.createBitmap(
                    view.width, view.height,
                    Bitmap.Config.ARGB_8888, true
                )
            } else {
                bmp = Bitmap.createBitmap(
                    view.width, view.height,
                    Bitmap.Config.ARGB_8888
                )
            }
            val canvas = Canvas(bmp)
            // Shifting by the negative scroll offset puts the part of the view now visible at the
            // bitmap's origin.
            canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
            view.draw(canvas)

            return bmp
        }
        return null
    }

    fun saveBitmapToGallery(context: Context, bmp: Bitmap, folder: String?, name: String): File {
        val dir = File(getCachePath(context))
        if (!dir.exists()) {
            dir.mkdir()
        }
        val imageFile = File(dir, name)
        var fOut: FileOutputStream? = null
        try {
            // A failed write is only printed; the method still goes on and returns the file.
            fOut = FileOutputStream(imageFile)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.flush()
            fOut.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        val absolutePath = imageFile.absolutePath
        try {
            // insertImage copies the cached file into MediaStore and returns a content URI string,
            // which is resolved back to a file path for the scan broadcast.
            val url = Uri.parse(
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    absolutePath, name, null
                )
            )
            val path = getPathFromUri(url, context)
            val file = File(path)
            scanFile(file, context)// 通知系统刷新相册
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imageFile
    }

    fun saveInviteGift(context: Context, bitmap: Bitmap) {
        // The file name uses the current milliseconds times 1000, e.g. inviteGift1234000.jpg.
        val contentTime = System.currentTimeMillis() * 1000
        val hzFileName = "inviteGift$contentTime.jpg"
        saveBitmapToGallery(context, bitmap, "yc", hzFileName)
    }

    //扫描指定文件
    fun scanFile(file: File, context: Context) {
        val scanIntent = Intent()
        scanIntent.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
        scanIntent.data = Uri.fromFile(file)
        context.sendBroadcast(scanIntent)
    }
}
