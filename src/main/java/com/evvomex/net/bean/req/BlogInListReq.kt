package com.evvomex.net.bean.req

import app.net.ConfigStore

/**
 * 详情页评论列表 请求
 */
class BlogInListReq(
    var userId: String? = ConfigStore.getValue(),
    var circleId: String? = null,
    var blogInfoId: String = "",
)
