/*
 * Payment result request: amount defaults to 0.0, strings default empty, and payType may stay
 * null.
 */
package com.evvomex.net.bean.req

import com.evvomex.net.bean.en.PayType

data class PayResultReq(
    var amount: Double = 0.0,
    var openId: String = "",
    var orderNo: String = "",
    var payType: PayType? = null
)
