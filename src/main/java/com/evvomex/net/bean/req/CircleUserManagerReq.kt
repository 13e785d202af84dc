/*
 * Request body for an operation on a user entry in a circle.
 */
package com.evvomex.net.bean.req

data class CircleUserManagerReq(
    var circleId: String = "",
    var id: String = "",
    var operateType: Int = 0,
    var userId : String ?= null
)
