package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.util.Locale

object FileOpener {
    /**
     * 获取文件的类型
     */
    fun getFileType(path: String?): FileType {
        if (path == null) {
            return FileType.DEFAULT
        }
        // substringAfterLast returns the whole path when there is no dot, so "readme" becomes the
        // format "readme" and ends in DEFAULT, while "a.b.pdf" gives "pdf".
        val format = path.substringAfterLast(".")
        // The first matching branch wins. The doc, txt and pdf checks are case-sensitive, so
        // "report.PDF" gives DEFAULT. The audio and image checks ignore case, so "photo.JPG" gives
        // IMAGE.
        return when {
            format == "doc" || format == "" || format == "txt" -> FileType.DOC
            format == "" || format == "" -> FileType.XLS
            format == "" || format == "" -> FileType.PPT
            format == "pdf" -> FileType.PDF
            format.equals("", ignoreCase = true) || format.equals("wav", ignoreCase = true) ||
                    format.equals("", ignoreCase = true) || format.equals("", ignoreCase = true) -> FileType.AUDIO
            format.equals("png", ignoreCase = true) || format.equals("jpeg", ignoreCase = true) ||
                    format.equals("jpg", ignoreCase = true) || format.equals("bmp", ignoreCase = true) ||
                    format.equals("gif", ignoreCase = true) || format.equals("", ignoreCase = true) -> FileType.IMAGE
            else -> FileType.DEFAULT
        }
    }
    /** 判断文件MimeType的method */
    /**
     * 根据文件后缀名获得对应的MIME类型。
     *
     * @param file
     */
    fun getMimeType(file: File): String? {
        var type = "*/*"
        val fName = file.name
        // 获取后缀名前的分隔符"."在fName中的位置。
        val dotIndex = fName.indexOf(".")
        // indexOf finds the first dot, so "archive.tar.gz" gives the suffix ".tar.gz" rather than
        // ".gz". The suffix keeps its leading dot and is lowercased before the table lookup.
        if (dotIndex < 0) {
            return type
        }
        // 获得文件后缀名
        val end = fName.substring(dotIndex, fName.length).lowercase(Locale.getDefault())
        if (end == "") return type
        // 在MIME和文件类型的匹配表中找到对应的MIME类型。
        for (i in FileTypeUtils.getMimeTable().indices) {
            // Each table row is read as [suffix, mime]. The loop does not stop at a match, so if a
            // suffix appeared twice, the last matching row would decide the type.
            if (end == FileTypeUtils.getMimeTable()[i][0]) type = FileTypeUtils.getMimeTable()[i][1]
        }
        return type
    }

    /**
     * 手机打开文件的method 功能：根据文件的完整路径名 用不同的方式 打开文件
     *
     */
    fun openFile(context: Context, file: File) {
        // Every exception is printed and swallowed, for example ActivityNotFoundException when no
        // app can view the file. The caller gets no sign of failure.
        try {
            //设置intent的Action属性
            val intent = Intent()
            // NEW_TASK lets startActivity work when the context is not an Activity, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            //获取文件的MIME类型
            val type = getMimeType(file)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0+
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val contentUri = FileProvider.getUriForFile(
                    context,
                    context.packageName.toString() + ".provider",
                    file
                )
                intent.data = contentUri
            } else {
                // setDataAndType sets both at once, because setting the data or the type alone
                // clears the other.
                intent.setDataAndType(Uri.fromFile(file), type)
            }
            //跳转
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
