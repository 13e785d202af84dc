/*
 * Singleton Moshi adapter that turns integer codes into ProductType; 2 has no case, so it and any
 * unlisted code fall to DEFAULT, as does a null enum when writing.
 */
package com.evvomex.net.bean.en

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ProductTypeAdapter {
    @FromJson
    fun fromJson(value: Int) = when (value) {
        1 -> ProductType.YEARVIP
        3 -> ProductType.ARTICALVIP
        4 -> ProductType.COURSEVIP
        5 -> ProductType.RECHARGE
        6 -> ProductType.UNLOCKCIRCLE
        7 -> ProductType.RENEWCIRLCE
        else -> ProductType.DEFAULT
    }

    @ToJson
    fun toJson(value: ProductType?) = (value?.type ?: ProductType.DEFAULT.type)
}
