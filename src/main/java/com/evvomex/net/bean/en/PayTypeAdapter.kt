/*
 * Moshi adapter that matches JSON strings to PayType by exact, case-sensitive code; unknown
 * strings become DEFAULT, and a null PayType is written as DEFAULT's type.
 */
package com.evvomex.net.bean.en

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PayTypeAdapter {
    @FromJson
    fun fromJson(value: String) = when (value) {
        "aliPay" -> PayType.ALIPAY
        "account" -> PayType.ACCOUNT
        "wxPay" -> PayType.WXPAY
        "appStore" -> PayType.APPSTORE
        else -> PayType.DEFAULT
    }
    @ToJson
    fun toJson(value: PayType?) = value?.type ?: PayType.DEFAULT.type

}
