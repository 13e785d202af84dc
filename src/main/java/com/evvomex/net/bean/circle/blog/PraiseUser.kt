/*
 * Praising user record; every field has a default, with roleType null when no role is given.
 */
package com.evvomex.net.bean.circle.blog

import com.evvomex.net.bean.en.RoleType

data class PraiseUser(

    val praiseTagId: String = "",
    // 评论id
    val userId: String = "",
    // 用户id
    val userName: String = "",
    // 用户名
    val roleType: RoleType? = null
    // 角色
)
