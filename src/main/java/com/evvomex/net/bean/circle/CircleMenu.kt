/*
 * Immutable holder for one circle menu entry; absent fields fall back to zero, empty or null.
 */
package com.evvomex.net.bean.circle

import com.evvomex.net.bean.en.CircleMenuType

data class CircleMenu(
    val circleId: Int = 0,
    val id: Int = 0,
    val menuId: Int = 0,
    val menuName: String = "",
    val menuTag: String = "",
    val menuType: CircleMenuType? = null,
    val sort: Int = 0,
    val tagId: Int = 0,
    val isDefault: Int? = null
)
