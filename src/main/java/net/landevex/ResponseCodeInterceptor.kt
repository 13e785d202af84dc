/*
 * Lets each response through unchanged, but first peeks up to 1 MiB of its body and parses it as a
 * BaseResponse. It posts a LoginExpiredEvent for code 904 or an AccountBannedEvent for code 901 on
 * the default EventBus.
 */
package net.landevex

import com.evvomex.net.base.BaseResponse
import com.squareup.moshi.Types
import java.io.IOException
import net.renvotor.AccountBannedEvent
import net.renvotor.LoginExpiredEvent
import net.valnelor.JsonParser
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * 统一处理响应中的业务码
 */
class ResponseCodeInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val request = originalRequest.newBuilder().build()
        val response: Response = chain.proceed(request)
        handleResponse(response)
        return response
    }

    /**
     * Always returns true, and intercept ignores the result; a null response or a blank body posts
     * nothing.
     */
    private fun handleResponse(req: Response?): Boolean {
        try {
            if (req == null) {
                return true
            }
            val tu = req.peekBody(1024 * 1024.toLong()).string()

            if (!tu.isBlank()) {
                // JsonParser.fromJson returns null when parsing fails, so non-JSON bodies fall
                // through the null-safe code checks.
                val respose = JsonParser.fromJson<BaseResponse<Any>>(tu, Types.newParameterizedType(BaseResponse::class.java, Any::class.java))
                if (respose?.code == 904) {
                    //登陛过期
                    EventBus.getDefault().post(LoginExpiredEvent())
                }
                if (respose?.code == 901) {
                    //账号禁用
                    EventBus.getDefault().post(AccountBannedEvent())
                }
            }

        } catch (exception: IOException) {
            exception.printStackTrace()
        }
        return true
    }
}
