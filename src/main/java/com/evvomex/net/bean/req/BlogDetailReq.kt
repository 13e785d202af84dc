package com.evvomex.net.bean.req

import app.net.ConfigStore

/**
 * 帖子详情  请求
 */
data class BlogDetailReq(
    var userId: String? = ConfigStore.getValue(),
    var circleId: String? = null,
    var blogId: String? = "",
)
