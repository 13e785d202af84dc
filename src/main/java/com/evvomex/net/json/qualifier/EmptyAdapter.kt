/*
 * Moshi hook for PayInfo that turns a JSON string into null and otherwise decodes through the
 * delegate, returning null on any failure.
 */
package com.evvomex.net.json.qualifier

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.evvomex.net.bean.circle.PayInfo

class EmptyAdapter {
    @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<PayInfo>): PayInfo? {
        return try {
            if (reader.peek() === JsonReader.Token.STRING) {
                reader.skipValue()
                null
            } else {
                delegate.nullSafe()
                // JSON null also reaches the delegate here.
                delegate.fromJson(reader)
            }
        } catch (e: Exception) {
            null
        }
    }
}
