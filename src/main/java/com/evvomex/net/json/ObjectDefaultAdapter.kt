/*
 * Generic Moshi hook decoding only JSON objects through the delegate and casting the result to T,
 * while null, other tokens and failures give null.
 */
package com.evvomex.net.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class ObjectDefaultAdapter<T> {
    @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<*>): T? {
        return try {
            if (reader.peek() === JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                null
            } else if (reader.peek() !== JsonReader.Token.BEGIN_OBJECT) {
                if (reader.peek() === JsonReader.Token.NAME) reader.skipName()
                reader.skipValue()
                null
            } else {
                // T is erased at runtime, so this cast performs no type check here.
                delegate.fromJson(reader)!! as T
            }
        } catch (e: Exception) {
            null
        }
    }
}
