/*
 * Moshi hook reading a Float through the delegate, where JSON null gives 0f.
 */
package com.evvomex.net.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class FloatDefault0Adapter {
    @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<Float>): Float {
        return try {
            if (reader.peek() === JsonReader.Token.NULL) {
                // Consumes the null token so the reader advances past it.
                reader.nextNull<Unit>()
                0.toFloat()
            } else delegate.fromJsonValue(reader.readJsonValue())!!
        } catch (e: Exception) {
            // Any delegate failure also yields 0f.
            0.toFloat()
        }
    }
}
