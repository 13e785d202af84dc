/*
 * Sums the file lengths under Glide's photo cache directory for the size text, and asks Glide to
 * drop its memory and disk caches.
 */
package app.core.common.image

import android.content.Context
import android.os.Looper
import com.bumptech.glide.Glide
import java.io.File
import java.text.DecimalFormat

/**
 * The pictures Glide keeps on disk: their size for the settings page, and clearing them.
 */
object ImageCacheManager {

    val instance: ImageCacheManager
        get() = this

    /**
     * The size of the picture cache in megabytes, such as "12.5M" ("0M" when empty).
     */
    fun getCacheSize(context: Context): String {
        val bytes = Glide.getPhotoCacheDir(context)?.let { sizeOf(it) } ?: 0L
        // 13,107,200 bytes give 12.5M; the 0.# pattern drops a zero decimal, so 12.0 shows as 12M.
        return DecimalFormat("0.#").format(bytes / 1024.0 / 1024.0) + "M"
    }

    /**
     * Empties the memory cache now (on the main thread) and the disk cache on a background thread.
     */
    fun clear(context: Context) {
        val glide = Glide.get(context)
        // Glide clears memory only on the main thread, so a call from another thread clears only
        // the disk cache.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory()
        }
        // Glide's disk clear has to run off the main thread; this returns before the clear
        // finishes.
        Thread { glide.clearDiskCache() }.start()
    }

    /**
     * A directory that can't be listed counts as 0 bytes.
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
