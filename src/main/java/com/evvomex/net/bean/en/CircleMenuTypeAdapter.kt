/*
 * Moshi adapter that reads a JSON integer as a CircleMenuType, with codes 0 to 6 picking a type
 * and any other code becoming DEFAULT; writing emits the enum's value, or DEFAULT's for null.
 */
package com.evvomex.net.bean.en

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CircleMenuTypeAdapter {
    @FromJson fun fromJson(value: Int) = when (value) {
        0 -> CircleMenuType.MIXTURE
        1 -> CircleMenuType.ARTICLE
        2 -> CircleMenuType.VIDEO
        3 -> CircleMenuType.FILE
        4 -> CircleMenuType.QUESTION
        5 -> CircleMenuType.ANSWER
        6 -> CircleMenuType.GENERAL
        else -> CircleMenuType.DEFAULT
    }

    @ToJson fun toJson(value: CircleMenuType?) = value?.value ?: CircleMenuType.DEFAULT.value
}
