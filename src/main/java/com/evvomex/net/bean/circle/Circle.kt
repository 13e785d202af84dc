/*
 * Carries a circle's profile, creator details, counters, pay info, config and pictures, with
 * helpers that turn the counters into display text. Each format method passes one Int counter to
 * NumberFormatter, and the mutable fields let status, config and VIP or course data change after
 * the object is built.
 */
package com.evvomex.net.bean.circle

import app.common.NumberFormatter
import com.evvomex.net.bean.circle.blog.PicUrl
import com.evvomex.net.bean.en.CircleUserStatus

/**
 * isFree, isRelease and isVip are nullable Ints, and isVipCircle treats only the value 1 as VIP,
 * so null or 0 means not VIP; courseId 0 means not a course circle, and any positive id means it
 * is one.
 */
class Circle(
        val name: String = "",
        val avatar: String = "",
        val topPicUrl: String = "", // 顶部图片
        val memberNum: Int = 0,
        val profile: String = "",
        val topicNum: Int = 0, // 帖子数
        val answerNum: Int = 0,
        val fileCount: Int = 0,
        val creator: String = "",
        val creatorAvatar: String = "", // 创建者头像
        val creatorName: String = "",
        val creatorProfile: String = "", // 创建者简介
        val ctime: String = "",
        val description: String = "",
        val goodNum: Int = 0, // 获赞
        val id: String = "",
        val isFree: Int? = null,
        var userStatus: CircleUserStatus = CircleUserStatus.DEFAULT ,
        val payInfo: PayInfo = PayInfo(),
        var circleConfig: CircleConfig = CircleConfig(),
        var isRelease: Int? = null,
        var picList: List<PicUrl> = listOf(),
        var isVip: Int? = null,
        var courseId: Int = 0
) {

    fun formatFileCount(): String = NumberFormatter.formatCount(fileCount)

    fun formatGoodNum(): String = NumberFormatter.formatCount(goodNum)

    /**
     * Member count alone goes through formatCountRange, while the file, like and topic counts use
     * formatCount.
     */
    fun formatMemberNum(): String = NumberFormatter.formatCountRange(memberNum)


    fun formatTopicNum(): String = NumberFormatter.formatCount(topicNum)

    /**
     * 是否课程圈
     */
    fun isCourseCircle() = courseId > 0

    /**
     * 是否VIP圈子
     */
    fun isVipCircle() = isVip == 1

}
