/*
 * Moshi adapter that maps JSON integers 0, 1 and 2 to CircleUserStatus and other codes to DEFAULT;
 * a null status is written as DEFAULT's value.
 */
package com.evvomex.net.bean.en

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CircleUserStatusAdapter {
    @FromJson fun fromJson(value: Int) = when (value) {
        0 -> CircleUserStatus.UNBUY
        1 -> CircleUserStatus.VALIDITY
        2 -> CircleUserStatus.OUTOFDATE
        else -> CircleUserStatus.DEFAULT
    }

    @ToJson fun toJson(value: CircleUserStatus?) = value?.value ?: CircleUserStatus.DEFAULT.value
}
