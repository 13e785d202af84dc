/*
 * Holds one order record whose money fields are integer fen, with missing values defaulting to
 * empty strings, zero or null, and offers helpers that convert those fen fields to yuan BigDecimal
 * values through NumberFormatter.toYuan.
 */
package com.evvomex.net.bean.order

import app.common.NumberFormatter
import com.evvomex.net.bean.en.PayType
import com.evvomex.net.bean.en.ProductType
import java.math.BigDecimal

/**
 * 订单
 */
data class Order(
    val buyDays: String = "",
    val coins: String = "",
    val couponId: String = "",
    val ctime: String = "",
    val dtime: String = "",
    val id: String = "",
    val invoiceId: String = "",
    val outTradeNo: String = "",
    /**
     * 分
     */
    val payFee: Int = 0,
    val payType: PayType? = null,
    val productType: ProductType? = null,
    val productid: String = "",
    val sourceArticleId: String = "",
    val sourceCourseId: String = "",
    val sourceid: String = "",
    val status: String = "",
    val title: String = "",
    val totalFee: Int = 0, // 总价 (分)
    val uid: String = "",

    val utime: String = "", // updatetime

    val picUrl: String = "",

    val buyCoins: String = "",
    val channelid: String = "",

    val couponAmount: Int = 0, // 优惠券减免 (分)
    val couponDiscount: String = "",
    val couponType: String = "",
) {
    /**
     * Converts the coupon reduction, which stays 0 when not supplied.
     */
    fun couponAmountYuan(): BigDecimal =
        NumberFormatter.toYuan(couponAmount)

    /**
     * Reads payFee, not totalFee, so its result is independent of totalYuan.
     */
    fun payFeeYuan(): BigDecimal =
        NumberFormatter.toYuan(payFee)

    /**
     * Converts the full price in fen.
     */
    fun totalYuan(): BigDecimal = NumberFormatter.toYuan(totalFee)
}
