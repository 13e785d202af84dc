/*
 * Holds an order-build reply's msg and outOrderId, both defaulting to empty strings.
 */
package com.evvomex.net.bean.order

data class OrderBuildRes(
    val msg: String = "",
    val outOrderId: String = ""
)
