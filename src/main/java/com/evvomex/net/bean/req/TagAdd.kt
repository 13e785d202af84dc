package com.evvomex.net.bean.req

import app.net.ConfigStore

/**
 * userId takes ConfigStore.getValue() when each instance is built; circleId, sort and tagName stay
 * fixed afterwards.
 */
data class TagAdd(
    var tagId: String = "",
    var isPause: Int = 0,
    var type: Int = 0,
    var userId: String? = ConfigStore.getValue(),
    var allUser: Int = 0,
    val circleId: String = "",
    var ownerTag: Int = 0, //是自己定义的标签还是系统标签
    val sort: Int = 0,
    val tagName: String = "",
    var timeLine: Int = 0,
)
