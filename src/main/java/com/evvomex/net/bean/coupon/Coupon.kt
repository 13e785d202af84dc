/*
 * Holds one coupon's data, defaulting each field when absent, and converts amount and prerequisite
 * to BigDecimal yuan through NumberFormatter.
 */
package com.evvomex.net.bean.coupon

import app.common.NumberFormatter
import com.evvomex.net.bean.en.CouponScopeType
import com.evvomex.net.bean.en.CouponType
import java.math.BigDecimal

data class Coupon(
    val amount: Int = 0,
    val discount: Double? = null,
    val expireTime: String = "",
    val id: String = "",
    val prerequisite: Double = 0.0,
    val profile: String = "",
    val scopeType: CouponScopeType? = null,
    val status: Int? = null,
    val title: String = "",
    val type: CouponType? = null,
    val uid: String = "",
    val sourceId: Int? = 0,
    val desc: String? = ""
) {
    fun amountYuan(): BigDecimal = NumberFormatter.toYuan(amount)

    /**
     * Prerequisite is a Double, so it needs the Double conversion rather than the Int one
     * amountYuan uses.
     */
    fun prerequisiteYuan(): BigDecimal = NumberFormatter.toYuanFromDouble(prerequisite)
}
