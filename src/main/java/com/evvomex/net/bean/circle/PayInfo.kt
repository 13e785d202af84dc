/*
 * Pay terms with prices stored in cents, plus helpers that turn them into display values.
 */
package com.evvomex.net.bean.circle

import app.common.NumberFormatter
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PayInfo(
    var buyDays: Int = 0, // 购买天数
    var continuePrice: Int = 0, // 续请价格，单位分
    var continueRate: Double = 0.0, // 续请折扣
    var costPrice: Int = 0, // 社群原价格,单位分
    var id: Int = 0,
    var price: Int = 0, // 社群现在价格，单位分
    var productId: String = "",
    var relationId: Int = 0,
    var relationRate: Int = 0,
) {
    fun continuePriceYuan(): Float {
        // Cents become yuan as a Float, so 1990 gives 19.9.
        return continuePrice.toFloat() / 100
    }

    fun continueRateFormat(): String {
        // 0.85 becomes 8.5 and 0.8 becomes 8, because trailing zeros are stripped.
        return BigDecimal.valueOf(continueRate).multiply(BigDecimal(10)).stripTrailingZeros().toPlainString()
    }

    fun costPriceYuan(): Float {
        return costPrice.toFloat() / 100
    }

    /**
     * Returns BigDecimal through NumberFormatter, unlike the Float helpers above.
     */
    fun priceYuan(): BigDecimal = NumberFormatter.toYuan(price)

    fun validityShow() = NumberFormatter.formatDuration(buyDays)
}
