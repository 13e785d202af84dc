/*
 * Holds one product record whose fields all have defaults, and turns its three whole Int prices
 * into display text through NumberFormatter.formatYuan.
 */
package com.evvomex.net.bean.product

import app.common.NumberFormatter

/**
 * As a data class, equality and copy cover every constructor field; five nullable fields default
 * to null, and every other field defaults to zero or an empty string.
 */
data class Product(
    val continuePrice: Int = 0,
    val continueRate: Double = 0.0,
    val costPrice: Int = 0,
    val ctime: String = "",
    val currency: Int = 0,
    val denomination: Int = 0,
    val description: String = "",
    val discountId: Int? = null,
    val endTime: String = "",
    val id: String = "",
    val isMonthly: Int? = null,
    val name: String = "",
    val price: Int = 0,
    val productLabel: String = "",
    val productType: Int = 0,
    val relationId: Int? = null,
    val relationRate: Double? = null,
    val startTime: String = "",
    val storeKey: String = "",
    val picUrl: String? = null,
    val productId: String = "",
    val sort: Int = 0
) {
    /**
     * Prices stay whole Int values; display text comes only from NumberFormatter.formatYuan.
     */
    fun continuePriceYuan(): String = NumberFormatter.formatYuan(continuePrice)
    /**
     * Cost price passes through the same formatter.
     */
    fun costPriceYuan(): String = NumberFormatter.formatYuan(costPrice)
    /**
     * Sale price is formatted in the same way.
     */
    fun priceYuan(): String = NumberFormatter.formatYuan(price)
}
