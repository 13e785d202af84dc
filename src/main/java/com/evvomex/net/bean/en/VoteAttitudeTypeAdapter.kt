/*
 * Moshi adapter that reads integers 1 to 3 as VoteAttitudeType and any other code as DEFAULT;
 * writing emits the enum's type.
 */
package com.evvomex.net.bean.en

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class VoteAttitudeTypeAdapter {
    @FromJson
    fun fromJson(value: Int) = when (value) {
        1 -> VoteAttitudeType.AGREE
        2 -> VoteAttitudeType.UNKNOW
        3 -> VoteAttitudeType.DISAGREE
        else -> VoteAttitudeType.DEFAULT
    }

    @ToJson
    fun toJson(value: VoteAttitudeType?) = (value?.type ?: FeedBackType.DEFAULT.type)
}
