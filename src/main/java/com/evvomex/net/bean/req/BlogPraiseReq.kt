/*
 * Request body for praising a blog. When no userId is passed, it is read from ConfigStore each
 * time an instance is built.
 */
package com.evvomex.net.bean.req

import com.evvomex.net.bean.SaDto
import com.evvomex.net.bean.en.RoleType
import app.net.ConfigStore

data class BlogPraiseReq(
        var blogUserId: String = "0",
        var isDelete: Int? = null,
        var praiseTagId: String = "",
        var praiseType: Int = 0,
        var userId:String?= ConfigStore.getValue(),
        var roleType: RoleType? = null,
        var shenceDto: SaDto? =null
)
