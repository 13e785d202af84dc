/*
 * Holds one user's notification preferences as three nullable integer status flags.
 */
package com.evvomex.net.bean.login

data class NotificationSetting(
    var userId: String = "",
    val id: String = "",
    var commenstatus: Int? = null,
    var praisestatus: Int? = null,
    var undisturbstatus: Int? = null
)
