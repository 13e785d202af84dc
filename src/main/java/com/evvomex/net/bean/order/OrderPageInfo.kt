package com.evvomex.net.bean.order

import app.common.NumberFormatter
import com.evvomex.net.bean.en.ProductType
import java.math.BigDecimal

/**
 * rate may be null. rateFormat then returns null rather than a figure.
 */
data class OrderPageInfo(
    var sourceId: String="",
    var cover: String="",
    var title: String = "",
    var subTitle: String = "",
    var currentPrice: Double = 0.0,
    var costPrice: Double = 0.0,
    var productType: ProductType? = null,
    var sourceArticleId: String? = null,
    var sourceCourseId: String? = null,
    var productId: String? = null,
    var rate: Double? = null
)
{
    /**
     * Each call converts again via NumberFormatter.toYuanFromDouble, so later edits to the var price fields
     * show up.
     */
    fun costPriceYuan(): BigDecimal = NumberFormatter.toYuanFromDouble(costPrice)
    fun currentPriceYuan(): BigDecimal = NumberFormatter.toYuanFromDouble(currentPrice)
    // Rate as a ten-based discount figure, e.g. 0.85 -> "8.5"
    fun rateFormat(): String? { return BigDecimal.valueOf(rate?:return null)
        .multiply(BigDecimal(10))
        .stripTrailingZeros()
        .toPlainString() }
}
