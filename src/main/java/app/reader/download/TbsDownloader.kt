/*
 * Downloads a URL into filesDir/tbs/ and reports start, progress, success or error to an optional
 * DownloadListener2. download runs downloadTo on a new thread, so every callback arrives on that
 * background thread, not the main thread. The file name comes from Md5Util applied to the URL,
 * plus the URL's extension, so the same URL always writes to the same file.
 */
package app.reader.download

import android.content.Context
import android.os.Build
import android.text.TextUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

object TbsDownloader {

    fun download(context: Context, url: String, listener: DownloadListener2?) {
        val task = DownloadTask(context, url, listener)
        // Starts a new thread for each call. Concurrent downloads of the same URL write to the
        // same file.
        Thread(task).start()
    }

    fun downloadTo(context: Context, url: String, listener: DownloadListener2?) {
        var tbsFile = getTargetFile(context, url)
        // An existing zero-length file is deleted and then downloaded again. A
        // non-empty file is downloaded again and overwritten.
        if (tbsFile.exists() && tbsFile.length() <= 0) {
            tbsFile.delete()
        }
        listener?.start()
        val buffer = ByteArray(2048)
        var `is`: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            // Only a connect timeout is set. A URL whose connection is not an HttpURLConnection
            // fails this cast and is reported through onError.
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 10000
            `is` = conn.inputStream
            //获取文件长度
            val tbsLength =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) conn.contentLengthLong else conn.contentLength.toLong()
            var total: Long = 0
            //输出流，并判断文件和目录是否存在
            var tbsDir = getTbsDir(context, url)
            val exists = tbsDir.exists()
            if (!exists) {
                tbsDir.mkdirs()
            }
            //本地文件的存储位置，文件名为url的md5加上url中的后缀
            tbsFile = getTargetFile(context, url)
            if (!tbsFile.exists()) {
                tbsFile.createNewFile()
            }
            // Opening the stream truncates any existing file, so earlier contents are replaced.
            fos = FileOutputStream(tbsFile)
            var len: Int

            //通过is不断读取网络文件返回给我们的输入流，并通过fos将输入流写到本地文件
            while (`is`.read(buffer).also { len = it } != -1) {
                fos.write(buffer, 0, len)
                // Progress is cumulative. For example, a 5000-byte body read in full 2048-byte
                // chunks reports 2048, 4096 and then 5000.
                total += len.toLong()
                //执行进度的回调
                if (listener != null) {
                    listener.onProgress(total, tbsLength)
                }
            }
            fos.flush()
            listener?.onSuccess(tbsFile.absolutePath)
        } catch (e: Exception) {
            // Any exception, whether from connecting, creating the file or reading, goes to
            // onError. A partly written file stays on disk.
            if (listener != null) {
                listener.onError(e)
            }
        } finally {
            // Close failures are ignored, so they never reach the listener.
            try {
                `is`?.close()
            } catch (e: IOException) {
            }
            try {
                fos?.close()
            } catch (e: IOException) {
            }
        }
    }

    fun getTbsDir(context: Context, url: String): File {
        // The url is not used, so every download shares this one directory.
        val tbsDir = context.filesDir.absolutePath + "/tbs/"
        return File(tbsDir)
    }

    fun getTargetFile(context: Context, url: String): File {
        val dir = context.filesDir.absolutePath + "/tbs/" + getFileName(url)
        return File(dir)
    }

    fun getFileName(url: String): String {
        // With no extension, the name still ends in '.', because the extension is "".
        return Md5Util.md5(url).toString() + "." + getFileExtension(url)
    }

    fun getFileExtension(url: String?): String {
        // A null or empty url gives "". A query string stays in the result, so "a/b.zip?x=1" gives
        // "zip?x=1".
        if (TextUtils.isEmpty(url)) return ""
        // Splits at the last '.' after the last '/'. For example, "a.b/c.zip" gives "zip".
        val loc = url!!.lastIndexOf('.')
        return if (loc < 0 || loc < url.lastIndexOf('/')) "" else url.substring(loc + 1)
    }

    class DownloadTask(
        private val context: Context,
        private val url: String,
        private val listener: DownloadListener2?
    ) :
        Runnable {
        override fun run() {
            // Runs the blocking download on whatever thread executes this task.
            downloadTo(context, url, listener)
        }

    }

}
