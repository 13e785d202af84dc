/*
 * Moshi adapter that maps integers 1 to 7 onto RecommendType, with 0 and any other code becoming
 * DEFAULT; writing emits the enum's value, or DEFAULT's when null.
 */
package com.evvomex.net.bean.en

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class RecommendTypeAdapter {
    @FromJson fun fromJson(value: Int) = when (value) {
        1 -> RecommendType.COURSE
        2 -> RecommendType.CIRCLE
        3 -> RecommendType.VIDEO
        4 -> RecommendType.COLUMN
        5 -> RecommendType.ARTICLE
        6 -> RecommendType.THEME
        7 -> RecommendType.WEB
        else -> RecommendType.DEFAULT
    }
    @ToJson fun toJson(value: RecommendType?) = value?.value ?: RecommendType.DEFAULT.value
}
