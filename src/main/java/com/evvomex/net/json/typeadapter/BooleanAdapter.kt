/*
 * Moshi hook turning booleans, numbers and strings into Boolean: 1 is true, other numbers false,
 * only the exact string "true" is true, and any other token is skipped as false.
 */
package com.evvomex.net.json.typeadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

class BooleanAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Boolean? {
        if(reader.peek() === JsonReader.Token.BOOLEAN){
            return reader.nextBoolean()
        }
        return if(reader.peek() === JsonReader.Token.NUMBER){
                // Nothing catches here, so a non-integral number like 1.5 throws.
                reader.nextInt() == 1
            }else{
                if(reader.peek() === JsonReader.Token.STRING){
                    reader.nextString() == "true"
                }else{
                    reader.skipValue()
                    false
                }
            }
    }
}
