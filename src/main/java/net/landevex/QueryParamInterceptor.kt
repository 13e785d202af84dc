/*
 * Appends every stored name=value pair to each request's URL before it proceeds; pairs are added
 * through addParam and kept for all later requests.
 */
package net.landevex

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 添加请求地址参数的拦截器
 */
class QueryParamInterceptor : Interceptor {
    /**
     * 创建一个用于存放要添加的参数的Map
     */
    private val params = HashMap<String, String>()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 创建一个Request.Builder
        // 获取request，将request的URL取出来成为一个字符串
        val builder = chain.request().newBuilder()
        var url = chain.request().url.toString()
        // 当Map中有数据时才进行参数插入的操作
        if (params.size > 0) {
            // 判断原始的请求地址是否已经包括了某些参数
            for (key in params.keys) {
                //若果没有，则添加“？”，若已经有了参数，则添加“&”，并添加要添加的参数
                url = if (url.contains("?")) {
                    "$url&$key=${params[key]}"

                } else {
                    "$url?$key=${params[key]}"

                }
            }
        }

        // 给builder设置URL
        builder.url(url)

        return chain.proceed(builder.build())
    }


    /**
     * 向Map中添加数据
     */
    fun addParam(name: String, value: String?): HashMap<String, String> {
        // Null values are dropped; a repeated name overwrites the earlier value.
        if (value != null) {
            params[name] = value
        }
        return params
    }
}
