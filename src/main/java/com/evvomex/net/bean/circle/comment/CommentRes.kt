/*
 * Data holder for one blog comment: the blog owner's details, counters, flags and the nested Reply
 * list, whose items render themselves through Reply's display methods.
 */
package com.evvomex.net.bean.circle.comment

import com.evvomex.net.bean.circle.blog.Reply
import com.evvomex.net.bean.en.VoteAttitudeType

/**
 * Most nullable counters default to null. starCount defaults to 0 but still accepts null, while
 * isPraised and userRole are plain Ints defaulting to 0.
 */
data class CommentRes(
    val agreeStatus: VoteAttitudeType? = null,
    val blogId: String = "",
    val blogType: Int? = null,
    val blogUserId: String = "",//文章贴主用户id
    val blogUserName: String = "",//	文章贴主名称
    val blogUserProfile: String = "",//	文章贴主头像
    val blogUserUrl: String = "",
    val content: String = "",//	评论内容
    val ctime: String = "",//	创建时间
    val discussCount: Int? = null,//	评论数量
    val goodType: Int? = null,
    val id: String = "",//	评论id
    val replyList: List<Reply> = emptyList(),//	回复列表
    val topType: Int? = null,//	是否置顶
    val userId: String = "",//	发表评论的用户id
    val isPraised: Int = 0,//  是否点赞
    val starCount: Int? = 0,//点赞数
    val userRole: Int = 0
)
