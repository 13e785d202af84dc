/*
 * Carries a payment's payType, tradeNo and tradeStatus as strings, each defaulting to empty.
 */
package com.evvomex.net.bean.order

data class PayResult(
    val payType: String = "",
    val tradeNo: String = "",
    val tradeStatus: String = ""
)
