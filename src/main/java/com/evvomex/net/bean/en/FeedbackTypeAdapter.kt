/*
 * Moshi adapter for FeedBackType: codes 1 to 3 map to a type, so 0 or anything else becomes
 * DEFAULT; writing emits type, or DEFAULT's for null.
 */
package com.evvomex.net.bean.en

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class FeedbackTypeAdapter {
    @FromJson
    fun fromJson(value: Int) = when (value) {
        1 -> FeedBackType.USEPROBLEM
        2 -> FeedBackType.SUGGEST
        3 -> FeedBackType.OTHER
        else -> FeedBackType.DEFAULT
    }

    @ToJson
    fun toJson(value: FeedBackType?) = (value?.type ?: FeedBackType.DEFAULT.type)
}
