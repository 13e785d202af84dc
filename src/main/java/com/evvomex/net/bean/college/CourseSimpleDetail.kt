/*
 * Holds a course's prices, cover, payment info and related-course fields, with a default for every
 * property. Integer flags read as true only when they equal 1. Prices are converted to yuan
 * through NumberFormatter.
 */
package com.evvomex.net.bean.college

import app.common.NumberFormatter
import java.math.BigDecimal

data class CourseSimpleDetail(
    val currentPrice: Double = 0.0,
    val id: String = "",
    val name: String = "",
    val payInfo: PayInfo = PayInfo(),
    val unitPrice: Double = 0.0,
    val costprice: Double = 0.0,
    val cover: String = "",
    val relationCourseId: Int? = null,
    val relationCourseName: String = "",
    val isCommented: Int? = null,
    val isPackage: Int? = null,
    private val singleBuy: Int? = null,
    private val isFree: Int? = null
) {
    /**
     * A null or non-positive id means there is no related course; for example, null becomes 0, so
     * the result is false.
     */
    fun hasRelationCourse() = (relationCourseId ?: 0) > 0

    fun singleBuy() = singleBuy == 1

    fun isFree() = isFree == 1

    fun costPriceYuan(): BigDecimal = NumberFormatter.toYuanFromDouble(costprice)

    // 单位:元
    fun currentPriceYuan(): BigDecimal = NumberFormatter.toYuanFromDouble(currentPrice)
}
