/*
 * Copies the bitmap's pixels to an int array and runs three rounds of a horizontal and then a
 * vertical box blur over them. It then builds a new ARGB_8888 bitmap from the result, whatever the
 * source's config. boxBlur serves both directions: its step arguments decide whether a line is a
 * row or a column.
 */
package app.core.base.graphics

import android.graphics.Bitmap

/**
 * Blurs bitmaps in plain code (three passes of a box blur each way, close to a Gaussian blur).
 */
object BlurUtils {

    val instance: BlurUtils
        get() = this

    /**
     * A blurred copy of [bitmap]; [radius] is in pixels (0 gives an unblurred copy). With [recycle]
     * the source is recycled.
     */
    fun blur(bitmap: Bitmap, radius: Int, recycle: Boolean): Bitmap? {
        val width = bitmap.width
        val height = bitmap.height
        if (width == 0 || height == 0) return null
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        // Radius 9 gives a box radius of 4, a window of 9 pixels; radius 1 gives 1, a window of 3.
        val boxRadius = radius / 3 + 1
        if (radius > 0) {
            repeat(3) {
                // Rows go from pixels into buffer and columns from buffer back into pixels, so
                // each round ends with the result in pixels.
                boxBlur(pixels, buffer, width, height, boxRadius, 1, width)
                boxBlur(buffer, pixels, height, width, boxRadius, width, 1)
            }
        }
        val result = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        if (recycle) bitmap.recycle()
        return result
    }

    /**
     * Averages each pixel with its neighbours along one axis. [lines] lines of [length] pixels; a
     * pixel's step along the line is [step] and the step between lines is [lineStep].
     */
    private fun boxBlur(src: IntArray, dst: IntArray, length: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val window = 2 * r + 1
        for (line in 0 until lines) {
            val start = line * lineStep
            var a = 0
            var red = 0
            var green = 0
            var blue = 0
            // Fills the first window and repeats the first pixel wherever the window would run
            // past the start of the line.
            for (i in -r..r) {
                val p = src[start + i.coerceIn(0, length - 1) * step]
                // ushr keeps alpha unsigned; the other channels are shifted and then masked to 0
                // to 255.
                a += p ushr 24; red += p shr 16 and 0xff; green += p shr 8 and 0xff; blue += p and 0xff
            }
            for (i in 0 until length) {
                // Integer division truncates. For example, with r 1 and reds 0, 30, 60, the first
                // sum 0+0+30 gives 10; adding 60 and dropping 0 makes 90, giving 30; adding 60
                // again (end clamped) and dropping 0 makes 150, giving 50.
                dst[start + i * step] = (a / window shl 24) or (red / window shl 16) or (green / window shl 8) or (blue / window)
                // Slides the window one pixel: the pixel at i+r+1 enters and the one at i−r
                // leaves, both clamped to the line, so the edges keep repeating.
                val add = src[start + (i + r + 1).coerceAtMost(length - 1) * step]
                val drop = src[start + (i - r).coerceAtLeast(0) * step]
                a += (add ushr 24) - (drop ushr 24)
                red += (add shr 16 and 0xff) - (drop shr 16 and 0xff)
                green += (add shr 8 and 0xff) - (drop shr 8 and 0xff)
                blue += (add and 0xff) - (drop and 0xff)
            }
        }
    }
}
