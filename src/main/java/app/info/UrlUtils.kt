/*
 * Builds request URLs. Anything not starting with "http" gets UrlConfig's CDN base prepended, and
 * a parameter is joined with "&" when "?" is already present, otherwise with "?".
 */
package app.info

import app.config2.UrlConfig

/**UrlUtils.kt
 *
 * */
object UrlUtils {
    val instance get() = this

    fun toAbsoluteUrl(url: String): String {
        //补全字符url
        return if (url.startsWith("http")) url else UrlConfig.cdnBaseUrl + url
    }

    fun appendParam(url: String, key: String, value: String): String {
        return if (url.contains("?")) {
            "$url&$key=$value"
        } else {
            "$url?$key=$value"
        }
    }

}
