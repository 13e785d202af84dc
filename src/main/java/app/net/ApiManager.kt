/*
 * Hands out Retrofit service implementations from one lazily created ApiManager. Its Retrofit uses
 * Moshi from MoshiHolder, the shared OkHttpManager client and baseUrl. Callers go through
 * createService or one of its aliases, and putHeader passes key/value pairs on to the OkHttp
 * client.
 */
package app.net

import net.valnelor.MoshiHolder
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiManager {

    companion object {

        private val instanceLazy: Lazy<ApiManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiManager()
        }

        val instance: ApiManager
            get() {
                return instanceLazy.value
            }

        /**
         * 创建对应的API服务
         */
        fun <T> createService(clazz: Class<T>): T {
            return instance.retrofit.create<T>(clazz)
        }

        // Other names callers use for createService.
        fun <T> create(clazz: Class<T>): T = createService(clazz)
        fun <T> getService(clazz: Class<T>): T = createService(clazz)
        fun <T> getApi(clazz: Class<T>): T = createService(clazz)
        fun <T> getInstance(clazz: Class<T>): T = createService(clazz)
    }

    private val retrofitLazy: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .addConverterFactory(
                    MoshiConverterFactory.create(MoshiHolder.instance.moshi)
            )
            .client(OkHttpManager.instance.client)
            .baseUrl(baseUrl)
            .build()
    }

     /**
      * Read only once, when retrofit is first built, so it must be set before the first
      * createService call; later changes do not reach the Retrofit that already exists.
      */
     var baseUrl: String = "http://gateway.example/"

    val retrofit: Retrofit
        get() = retrofitLazy.value

    fun putHeader(key: String, value: String?) {
        OkHttpManager.instance.setCookie(key, value)
    }
}
