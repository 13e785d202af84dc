/*
 * Moshi adapter that converts JSON integers 0, 1 and 2 to CouponType and unknown codes to DEFAULT;
 * null is written as DEFAULT's value.
 */
package com.evvomex.net.bean.en

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CouponTypeAdapter {

    @FromJson fun fromJson(value: Int) = when (value) {
        0 -> CouponType.VOUCHER
        1 -> CouponType.MONEYOFF
        2 -> CouponType.DISCOUNT
        else -> CouponType.DEFAULT
    }

    @ToJson fun toJson(value: CouponType?) = value?.value ?: CouponType.DEFAULT.value

}
