/*
 * Models a course record that Moshi decodes from JSON, with each property falling back to an empty
 * string, zero or null when absent. It is open so CourseDetail can extend it. Its methods only
 * derive display text: a shortened view count and the author intro, using authorDesc when
 * userIntro is blank.
 */
package com.evvomex.net.bean.college

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.math.RoundingMode

@JsonClass(generateAdapter = true)
open class Course(

    var name: String = "",//课程名称
    var cover: String = "",// 封面地址
    var viewCount: Int = 0,
    // 作者信息
    val userName: String = "",
    val userIntro: String = "",// 身份
    val authorDesc: String = "",
    // 活动状态
    val activity: String = "",
    val category: String = "",// 课程类型
    val ctime: String = "", // 创建时间
    val currentPrice: Int = 0,//当前售价
    val costprice: Double = 0.0, // 课程原价
    val id: String = "",
    val isFree: Int? = null,//是否免费课程
    val isRecom: String = "",// 是否推荐课程
    val score: String = "",// 课程默认分数
    val status: String = "",
    var tag: String = "",//标签
    val tagName: String = "",
    val uid: String = "",// 创建人ID
    val unitPrice: String = "",//  单价
    val intro: String = "",// 课程简介
    val sectionCount: Int = 0,//课节总数
    val progress: String = "",// 已经学习
    val isPackage: Int? = null,//是否有套餐属性课程
    val singleBuy: Int? = null// 是否可单独购买课程
) {
    /**
     * 展示观看数：单位中文（保留1位小数，去掉末尾的零）
     */
    fun formatViewCount() = when {
        // Values below 1000, negatives included, are shown unshortened.
        viewCount < 1000 -> viewCount.toString()
        // Dividing by 1000 or 10000 always terminates, so exact divide cannot throw; 1250 gives
        // 1.25, rounded to "1.3千", while 2000 gives 2.0, stripped to "2千".
        viewCount < 10000 -> BigDecimal(viewCount).divide(
            BigDecimal(1000)
        ).setScale(
            1,
            RoundingMode.HALF_UP
        ).stripTrailingZeros().toPlainString()
            .plus("千")
        else -> BigDecimal(viewCount).divide(
            BigDecimal(10000)
        ).setScale(
            1,
            RoundingMode.HALF_UP
        ).stripTrailingZeros()
            .toPlainString()
            .plus("万")
    }


    /**
     * 返回简介（避免空）
     */
    fun introOrDesc() = if (userIntro.isBlank()) authorDesc else userIntro

    /**
     * 返回 作者 + 简介
     */
    fun nameAndIntro() = "$userName  " + if (userIntro.isBlank()) authorDesc else userIntro
}
