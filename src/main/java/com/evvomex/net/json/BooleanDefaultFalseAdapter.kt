package com.evvomex.net.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class BooleanDefaultFalseAdapter {
    @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<Boolean>): Boolean {
        // JSON null and any value the delegate cannot read both decode as false, never null.
        return try {
            if (reader.peek() === JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                false
            } else delegate.fromJsonValue(reader.readJsonValue())!!
        } catch (e: Exception) {
            false
        }
    }
}
