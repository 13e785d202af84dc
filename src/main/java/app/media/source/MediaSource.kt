/*
 * Describes a local or remote media item, deriving a display name and a FileType from its name,
 * file or URL.
 */
package app.media.source

import app.common.FileOpener
import app.common.FileType
import java.io.File

class MediaSource (
    var url: String = "",
    var name: String = "",
    var type: SourceType = SourceType.LOCALFILE,
    val file: File? = null,
    var size: Long? = 0,
) {

    val displayName : String
        get() = name.ifBlank {
            // With a blank name and no file, the url "dir/clip.mp4" gives "clip.mp4".
            file?.name ?: url.split("/").last()
        }

    fun resolveFile(): FileType? {
        if (type == SourceType.LOCALFILE) {
            // A LOCALFILE source with no file yields null.
            return file?.let { FileOpener.getFileType(it.name) }
        } else {
            return FileOpener.getFileType(url)
        }
    }
}
