/*
 * Builds one OkHttpClient behind a synchronized lazy singleton, with 30-second connect and read
 * timeouts and three interceptors. setCookie feeds key/value pairs into one of those interceptors.
 */
package app.net

import java.util.concurrent.TimeUnit
import net.landevex.LoggingInterceptor
import net.landevex.QueryParamInterceptor
import net.landevex.ResponseCodeInterceptor
import okhttp3.OkHttpClient

class OkHttpManager {
    companion object {
        private val instanceLazy: Lazy<OkHttpManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpManager()
        }

        val instance: OkHttpManager
            get() {
                return instanceLazy.value
            }
    }

    var headerInterceptor = LoggingInterceptor()
    private val cookieInterceptor = QueryParamInterceptor()
    val retryInterceptor = ResponseCodeInterceptor()

    val client: OkHttpClient

    /**
     * OkHttp runs application interceptors in the order they are added, so cookieInterceptor sees
     * each request first. The client keeps these exact instances even if headerInterceptor is
     * reassigned later.
     */
    init {
        client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(cookieInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(retryInterceptor)
            .build()
    }

    fun setCookie(key: String, value: String?) {
        cookieInterceptor.addParam(key, value)
    }
}
