/*
 * Moshi hook reading an Int through the delegate, where null, non-number tokens and parse failures
 * all give 0.
 */
package com.evvomex.net.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class IntDefault0Adapter {
    @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<Int>): Int {
        return try {
            if (reader.peek() === JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                0
            } else if (reader.peek() !== JsonReader.Token.NUMBER) {
                // Skips the whole value, nested arrays or objects included, so the reader stays
                // aligned.
                reader.skipValue()
                0
            } else {
                delegate.fromJson(reader)!!
            }
        } catch (e: Exception) {
            // A number like 1.5 makes the delegate throw, which lands here as 0.
            0
        }
    }
}
