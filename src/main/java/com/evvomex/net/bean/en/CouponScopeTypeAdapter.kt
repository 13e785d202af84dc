/*
 * Moshi adapter for CouponScopeType: integers 0 through 3 pick a scope and any other becomes
 * DEFAULT; writing falls back to DEFAULT's value for null.
 */
package com.evvomex.net.bean.en

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CouponScopeTypeAdapter {

    @FromJson fun fromJson(value: Int) = when (value) {
        0 -> CouponScopeType.ALL
        1 -> CouponScopeType.CIRCLE
        2 -> CouponScopeType.COLLEGE
        3 -> CouponScopeType.VIP
        else -> CouponScopeType.DEFAULT
    }

    @ToJson fun toJson(value: CouponScopeType?) = value?.value ?: CouponScopeType.DEFAULT.value
}
