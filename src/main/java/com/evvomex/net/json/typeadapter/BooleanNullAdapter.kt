/*
 * Maps an already-decoded Int to Boolean, true only for 1.
 */
package com.evvomex.net.json.typeadapter

import com.squareup.moshi.FromJson

class BooleanNullAdapter {
    @FromJson
    fun fromJson(value: Int): Boolean? = value == 1
}
