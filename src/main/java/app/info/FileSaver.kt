/*
 * Copies through Kotlin's File.copyTo and reports the outcome as a Boolean instead of throwing.
 */
package app.info

import android.content.Context
import java.io.File

/**
 * Copies files the app holds into a folder of the device's storage.
 */
object FileSaver {

    /**
     * Copies the file at [path] to [directory]/[name] (the folder is made when missing). True when
     * the copy is there.
     */
    fun saveToDirectory(context: Context, path: String?, directory: String, name: String?): Boolean {
        if (path.isNullOrEmpty() || name.isNullOrEmpty()) return false
        return try {
            val source = File(path)
            val target = File(directory, name)
            // copyTo with overwrite first deletes an existing target, which here would be the
            // source itself, so a copy onto the same file is skipped.
            if (source.canonicalPath != target.canonicalPath) {
                source.copyTo(target, overwrite = true)
            }
            target.isFile
        } catch (e: Exception) {
            // A missing source or a failed write ends here as false.
            false
        }
    }
}
