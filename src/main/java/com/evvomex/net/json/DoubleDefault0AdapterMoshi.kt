package com.evvomex.net.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class DoubleDefault0AdapterMoshi {
    @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<Double>): Double {
        // JSON null or an unreadable value decodes as 0.0, so fields of this type never receive
        // null.
        return try {
            if (reader.peek() === JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                0.toDouble()
            } else delegate.fromJsonValue(reader.readJsonValue())!!
        } catch (e: Exception) {
            0.toDouble()
        }
    }
}
