package com.evvomex.net.bean.circle.comment

import app.net.ConfigStore
import com.evvomex.net.bean.en.RoleType

/**
 * 添加回复评论的请求参数
 */
data class ReplyAddReq(
    val agreeStatus: Int? = 0,
    val blogId: String? = null,
    val blogType: Int? = null,
    val blogUserId: String? = null,
    val circleId: String? = null,
    val tagId: String? = null,
    val tagReplyId: String? = null,
    val tagUserId: String? = null,
    val tagUserName: String? = null,
    val tagUserRole: RoleType? = null,
    val type: Int? = null,
    val userId: String? = ConfigStore.getValue(),
    val userName: String = "",
    val userRole: RoleType? = null,
    val content: String? = null
)
