/*
 * Uploads local files to the object storage with a blocking OkHttp PUT, so calls belong off the
 * main thread. upload builds a unique key and hands it to put. put sends the file's bytes and
 * turns every failure, whether an HTTP error or a thrown exception, into an UploadResult with
 * success false and the cause, instead of throwing.
 */
package com.evvomex.base.oss

import app.config2.UrlConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.concurrent.TimeUnit

/**
 * Puts files into the app's object storage over HTTP: the file's bytes go in a PUT to
 * [UrlConfig.ossBaseUrl] plus the key. The stored file's URL is the one the storage answers (the
 * "data" of a JSON answer), else the URL it was put at, which serves it back.
 */
object OssClient {

    /**
     * One shared client, so calls reuse its connections. Writing a file may take up to 60 s before
     * the call fails.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Stores [file] in [directory] under a name made unique by the current time.
     */
    fun upload(file: File, directory: String): UploadResult {
        // The key is the directory followed directly by the time and the name: "blog/" and
        // photo.png give "blog/123_photo.png". No slash is added, so the directory needs its own
        // trailing slash.
        val result = put(file, directory, "${System.currentTimeMillis()}_${file.name}")
        // On success the result names the file by its original name, not by the timestamped key; a
        // failed result passes through unchanged.
        return if (result.success) UploadResult(true, result.url, result.size, file.name) else result
    }

    /**
     * Stores [file] under the key [keyName] + [fileName]. Failures come back as a result.
     */
    fun put(file: File, keyName: String, fileName: String): UploadResult {
        val url = UrlConfig.ossBaseUrl + keyName + fileName
        return try {
            // The content type is guessed from the file name's extension; an unknown extension is
            // sent as binary.
            val type = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull()
            val request = Request.Builder().url(url).put(file.asRequestBody(type)).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    UploadResult(success = false, exception = IOException("HTTP ${response.code} for $url"))
                } else {
                    val body = response.body?.string().orEmpty()
                    // A body that is not JSON, or has no "data", gives an empty string, and the
                    // PUT URL is then used as the file's URL.
                    val stored = try { JSONObject(body).optString("data") } catch (e: Exception) { "" }
                    UploadResult(true, stored.ifEmpty { url }, file.length(), fileName)
                }
            }
        } catch (e: Exception) {
            UploadResult(success = false, exception = e)
        }
    }
}
