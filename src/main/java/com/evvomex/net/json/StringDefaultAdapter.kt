/*
 * Moshi hook returning strings from STRING or NUMBER tokens through the delegate, so 42 becomes
 * "42", while null, other tokens and failures give "".
 */
package com.evvomex.net.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class StringDefaultAdapter {
    @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<String>): String? {
        return try {
            if (reader.peek() === JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                ""
            } else if (reader.peek() !== JsonReader.Token.STRING && reader.peek() !== JsonReader.Token.NUMBER) {
                // Skipping consumes arrays, objects or booleans whole, so parsing continues at the
                // next field.
                reader.skipValue()
                ""
            } else delegate.fromJson(reader)!!
        } catch (e: Exception) {
            ""
        }
    }
}
