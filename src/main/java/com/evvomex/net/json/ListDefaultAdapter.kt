/*
 * Moshi hook that passes only a JSON array to the list delegate, while null, any other token or a
 * failure gives a null list.
 */
package com.evvomex.net.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class ListDefaultAdapter {
    @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<List<*>>): List<*>? {
        return try {
            if (reader.peek() === JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                null
            } else if (reader.peek() !== JsonReader.Token.BEGIN_ARRAY) {
                // A pending property name is skipped first so that skipValue then drops its value.
                if (reader.peek() === JsonReader.Token.NAME) reader.skipName()
                reader.skipValue()
                null
            } else {
                delegate.fromJson(reader)!!
            }
        } catch (e: Exception) {
            null
        }
    }
}
