/*
 * save, load and remove key by the runtime class name in the AdCache file, so a saved subclass
 * instance is found only by loading that same subclass. getObject reads an empty value as nothing
 * saved and returns null.
 */
package app.info

import app.common.SpUtils
import com.google.gson.Gson

/**
 * Objects kept as JSON with SpUtils: the splash ad (one per class, by save, load and remove) and
 * other objects under a file and key of the caller's.
 */
object AdCache {

    private const val FILE = "AdCache"

    fun save(value: Any) {
        putObject(FILE, value.javaClass.name, value)
    }

    fun <T> load(type: Class<T>): T? = getObject(FILE, type.name, type)

    fun remove(type: Class<*>) {
        SpUtils.putValue(FILE, type.name, null)
    }

    fun putObject(fileName: String, key: String, value: Any) {
        SpUtils.putValue(fileName, key, Gson().toJson(value))
    }

    fun <T> getObject(fileName: String, key: String, type: Class<T>): T? {
        val json = SpUtils.getValue(fileName, key, "")
        return if (json.isEmpty()) null else Gson().fromJson(json, type)
    }
}
