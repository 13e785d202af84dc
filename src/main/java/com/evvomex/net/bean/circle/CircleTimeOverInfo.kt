/*
 * Immutable holder where only overDays is numeric; diffHours and totalCount stay strings.
 */
package com.evvomex.net.bean.circle

data class CircleTimeOverInfo(
    val diffHours: String = "",
    val overDays: Int = 0,
    val totalCount: String = ""
)
