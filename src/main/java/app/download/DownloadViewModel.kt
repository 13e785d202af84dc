/*
 * Downloads a URL to a local path and reports the length, the progress, the finished file or an
 * error through LiveData fields for observers. downloadFile launches in viewModelScope, runs the
 * blocking Retrofit call on Dispatchers.IO and passes the response to writeToDisk. writeToDisk
 * streams the body into the file and switches to Dispatchers.Main for each LiveData update,
 * because setting value must happen on the main thread.
 */
package app.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.ApiManager
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class DownloadViewModel : ViewModel() {

    val contentLength = MutableLiveData<Long>()

    val progress = MutableLiveData<Float>()

    val downloadedFile = MutableLiveData<File>()

    val error = MutableLiveData<DownloadException>()

    /**
     * Retrofit service built by ApiManager on first use.
     */
    private val service by lazy { ApiManager.create(DownloadApi::class.java) }

    fun enqueueDownload(url: String, path: String) {
        downloadFile(url, path)
    }

    fun downloadFile(url: String, path: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // execute() blocks, hence the IO dispatcher; any exception from the call or
                    // the write becomes a DownloadException posted to error.
                    val downloadResponse = service.getFileByUrl(url).execute()
                    writeToDisk(path, downloadResponse)
                } catch (e: Exception) {
                    val error = DownloadException(e.message)
                    withContext(Dispatchers.Main) {
                        this@DownloadViewModel.error.value = error
                    }
                }
            }
        }
    }

    suspend fun writeToDisk(path: String, response: Response<ResponseBody>) {
        val file = File(path)

        // Parent directory is the text before the last slash, e.g. /data/a/b.apk gives /data/a.
        val parentFile = File(path.substringBeforeLast("/"))
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }

        // An existing file at path is replaced, so each download starts from an empty file.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()

        val body = response.body()

        // On an HTTP error status or a missing body, the newly created empty file stays and only
        // error is set.
        if (!response.isSuccessful || body == null) {
            val error = DownloadException("response is unSuccess or body is null")
            withContext(Dispatchers.Main) {
                this@DownloadViewModel.error.value = error
            }
            return
        }

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = body.byteStream()
            outputStream = FileOutputStream(file)
            val cLen = body.contentLength()
            withContext(Dispatchers.Main) { contentLength.value = cLen }
            var len: Int
            val buffer = ByteArray(1024)
            var progressLen: Long = 0
            var prevPercent = 0
            while (true) {
                len = inputStream.read(buffer)
                if (len == -1) break
                outputStream.write(buffer, 0, len)
                progressLen += len

                // Only post progress when the whole percentage has advanced
                val newPercent = (progressLen * 100 / cLen).toInt()
                // Example: with cLen 2048, two 1024-byte reads give newPercent 50 then 100, so
                // progress posts 0.5 then 1.0.
                if (newPercent > prevPercent) {
                    prevPercent = newPercent
                    withContext(Dispatchers.Main) { progress.value = progressLen / cLen.toFloat() }
                }
            }
            // Posted only after read returns -1, once the whole body is written.
            withContext(Dispatchers.Main) { downloadedFile.value = file }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = DownloadException(e.message)
            withContext(Dispatchers.Main) {
                this@DownloadViewModel.error.value = error
            }
        } finally {
            // Closes both streams whether copying finished or failed; either is still null if
            // opening failed.
            inputStream?.close()
            outputStream?.close()
        }
    }

}
