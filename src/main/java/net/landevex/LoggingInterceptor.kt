/*
 * Adds the configured headers to each outgoing request and sends it. It then passes the URL,
 * method, headers, request body text and up to 1 MiB of the response to Logger.logRequest. The
 * response is only peeked, so it goes back unconsumed.
 */
package net.landevex

import app.log.Logger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class LoggingInterceptor : Interceptor {


    /**
     * Writes the body into an in-memory buffer and reads it back as UTF-8; null gives an empty
     * string and a write failure gives a fixed marker text.
     */
    private fun bodyToString(body: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (body != null)
                body.writeTo(buffer)
            else
                return ""
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val headerBuilder = chain.request().newBuilder().apply {
            this@LoggingInterceptor.headers.forEach { (key, value) -> value?.let { header(key, it) } }
        }

        val newRequest = headerBuilder.build()
        val response = chain.proceed(newRequest)
        /**获取响应**/
        val tu = response.peekBody(1024 * 1024.toLong()).string()

        //请求体

        var rBody: String? = null

        if (newRequest.body != null) {
            rBody = bodyToString(newRequest.body)
        }

        Logger.logRequest(newRequest.url.toString(), newRequest.method, newRequest.headers.toString(), rBody, tu)

        return response
    }

    val headers = HashMap<String, String?>()

}
