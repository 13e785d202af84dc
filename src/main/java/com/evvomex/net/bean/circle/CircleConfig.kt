/*
 * Holds a circle's settings as Int flags, tied to the circle by circleId.
 */
package com.evvomex.net.bean.circle

data class CircleConfig(
    var isShare: Int? = null,
    var addReply: Int = 0,
    var addTopic: Int = 0,
    var anonymous: Int? = null,
    var circleId: String = "",
    var noCopy: Int? = null,
    var waterMaker: Int? = null
)
