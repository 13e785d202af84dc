/*
 * Holds one recommendation entry as an immutable data class whose every field has a default, with
 * prices stored in hundredths of a yuan.
 */
package com.evvomex.net.bean.config

import com.evvomex.net.bean.en.RecommendType

/**
 * Example: a price of 1999.0 gives priceYuan() 19.99, since the division is floating-point and
 * nothing is rounded.
 */
data class Recommend(
    val action: String = "",
    val buttonWord: String = "",
    val costPrice: Double = 0.0,
    val info: String = "",
    val infoColor: Int = 2,
    val manageId: String = "",
    val param: String = "",
    val picUrl: String = "",
    val positionType: String = "",
    val price: Double = 0.0,
    val priority: Int = 0,
    val subtitle: String = "",
    val tag: String = "",
    val title: String = "",
    val type: RecommendType = RecommendType.DEFAULT,
) {
    /**
     * 转换为元
     */
    fun costPriceYuan(): Double = costPrice / 100

    /**
     * 转换为元
     */
    fun priceYuan(): Double = price / 100
}
