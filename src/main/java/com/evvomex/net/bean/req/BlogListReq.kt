package com.evvomex.net.bean.req

import app.net.ConfigStore
import com.evvomex.net.bean.en.CircleMenuType

/**
 * userId is read from ConfigStore.getValue() when the request is constructed, so later changes to the
 * store do not reach it.
 */
class BlogListReq(
    var userId: String? = ConfigStore.getValue(),
    var circleId: String? = null,
    var type: Int = 0,
    var tagId: Int? = null,
    var menuType: CircleMenuType? = null,
    var searchContent: String? = null,
    var targetUserId: String? = null,
    var ids: List<String>? = null,
    var themeId: String? = null,
    var topicId: String? = null,
    var tags: List<String>? = null,
    var timeType: Int? = null,  //时间查询类型
)
