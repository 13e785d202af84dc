/*
 * Turns JSON text into objects with the shared Moshi from MoshiHolder. Each method swallows any
 * exception and returns null instead, so callers cannot tell bad input from a JSON null.
 */
package net.valnelor

import com.squareup.moshi.Types
import java.lang.reflect.Type

object JsonParser {
    val instance: JsonParser
        get() = this

    fun <T> fromJson2(jsonString: String, type: Class<T>): T? {
        var modle: T? = null
        try {
            modle = MoshiHolder.instance.moshi.adapter<T>(type).fromJson(jsonString)

        } catch (e: Exception) {
        }
        return modle
    }

    /**
     * As fromJson2, for a generic type such as BaseResponse<Any>, which a Class cannot describe.
     */
    fun <T> fromJson(jsonString: String, type: Type): T? {
        return try {
            MoshiHolder.instance.moshi.adapter<T>(type).fromJson(jsonString)
        } catch (e: Exception) {
            null
        }
    }

    fun <T> fromJsonList(jsonString: String, classType: Class<T>): List<T>? {
        var modle: List<T>? = null
        try {
            // Builds the List<T> type at runtime because a Class object cannot carry the element
            // type.
            val type = Types.newParameterizedType(List::class.java, classType)
            val jsonAdapter = MoshiHolder.instance.moshi.adapter<List<T>>(type)
            modle = jsonAdapter.fromJson(jsonString)
        } catch (e: Exception) {
        }
        return modle
    }
}
