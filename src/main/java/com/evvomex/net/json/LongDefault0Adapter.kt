package com.evvomex.net.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class LongDefault0Adapter {
    @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<Long>): Long {
        // JSON null or an unreadable value decodes as 0L rather than failing the whole parse.
        return try {
            if (reader.peek() === JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                0.toLong()
            } else delegate.fromJsonValue(reader.readJsonValue())!!
        } catch (e: Exception) {
            0.toLong()
        }
    }
}
