/*
 * Reads and writes SharedPreferences values by file name and key, through the application from
 * AppHolder. getValue picks the typed getter from the runtime type of the default value. putValue
 * picks the typed putter from the value's class simple name, so both handle only Int, Long,
 * Boolean, Float and String. A null passed to putValue removes the key. The common variants fix
 * the file name to "commonshare".
 */
package app.common

import android.content.Context
import android.content.SharedPreferences

object SpUtils {

    /**
     * 得到保存数据
     *
     * @param key key
     *
     * @param value 数值
     *
     * @return
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(fName: String?, key: String?, value: T): T {
        val sharedPreferences = AppHolder.getApplication()
            .getSharedPreferences(fName, Context.MODE_PRIVATE)
        // The default decides the type read: 0 reads an Int and 0L reads a Long. Any other type,
        // including a null default, throws IllegalArgumentException. A key stored under a
        // different type makes SharedPreferences throw ClassCastException.
        return when (value) {
            is Int -> sharedPreferences.getInt(key, value as Int) as T
            is Long -> sharedPreferences.getLong(key, value as Long) as T
            is Boolean -> sharedPreferences.getBoolean(key, value as Boolean) as T
            is Float -> sharedPreferences.getFloat(key, value as Float) as T
            is String -> sharedPreferences.getString(key, value as String) as T
            else -> throw IllegalArgumentException("Type Error, cannot be got!")
        }
    }

    /**
     * 获取公共SharedPreferences中的数据
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getCommonValue(key: String, value: Any): T {
        // value is Any, so getValue's T is Any here. The outer cast to the caller's T is
        // unchecked, and a wrong T fails only where the result is used.
        return getValue("commonshare", key, value) as T
    }

    fun removeValue(context: Context, key: String?, name: String?) {
        // Here key is the preferences file name and name is the entry to remove. putValue passes
        // them in that order.
        val sp = context.getSharedPreferences(key, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.remove(name)
        // apply writes to disk asynchronously, unlike the commit in putValue.
        editor.apply()
    }

    /**
     * 保存数据
     *
     * @param key key
     *
     * @param value 传入的数值
     *
     */
    fun putValue(fName: String?, key: String?, value: Any?) {
        if (value == null) {
            removeValue(AppHolder.getApplication(), fName, key)
            return
        }
        // A boxed Kotlin Int reports the simple name "Integer" because it is java.lang.Integer.
        // That is why "Integer" is matched below, not "Int".
        val type: String = value.javaClass.simpleName
        val sharedPreferences = AppHolder.getApplication()
            .getSharedPreferences(fName, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()

        // Other types, such as Double or a Set, match no branch, so nothing is written although
        // commit still runs.
        if ("String" == type) {
            editor.putString(key, value as String?)
        } else if ("Integer" == type) {
            editor.putInt(key, value as Int)
        } else if ("Boolean" == type) {
            editor.putBoolean(key, value as Boolean)
        } else if ("Float" == type) {
            editor.putFloat(key, value as Float)
        } else if ("Long" == type) {
            editor.putLong(key, value as Long)
        }
        // commit writes synchronously on the calling thread. Its Boolean result is ignored.
        editor.commit()
    }

    fun putCommonValue(key: String, value: Any?) {
        putValue("commonshare", key, value)
    }
}
