/*
 * Carries a member's VIP status fields and formats the expiry date for display.
 */
package com.evvomex.net.bean.member

import app.common.DateUtils

data class VipInfo(
    val ctime: String = "",
    val dueDays: Int? = null,
    val expire: String = "",
    val valid: Boolean? = null,
    val uid: String = "",
    var userStatus: Int,
) {

    fun expireDate(): String {
        // The expiry string is reformatted to a year, month, day pattern.
        return DateUtils.reformatDateTime(expire, "yyyy年MM月dd日")
    }

}
