/*
 * Request body for managing one blog post in a circle.
 */
package com.evvomex.net.bean.req

import com.evvomex.net.bean.SaDto

data class BlogManagerReq(
    var blogType: Int = 0,
    var circleId: String = "",
    var id: String = "",
    var idType: Int = 0,
    var operateType: Int = 0,
    var operateValue: Int = 0,
    var userId: String? = null,
    var shenceDto: SaDto? = null
) {
    /**
     * Integer codes for operateType: DELETE is 1, TOP 2, SELECTED 3.
     */
    enum class OperateType(val  operateType: Int) {
        DELETE(1),TOP(2),SELECTED(3)
    }
}
