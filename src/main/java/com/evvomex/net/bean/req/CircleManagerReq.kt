/*
 * Request body for one management operation on a circle.
 */
package com.evvomex.net.bean.req

data class CircleManagerReq(
    var circleId: String = "",
    var operateType: Int = 0,
    var operateValue : Int = 0,
    var userId: String = ""
)
