/*
 * Immutable holder for one member record, with counts and ids kept as strings defaulting to empty.
 */
package com.evvomex.net.bean.circle

import com.evvomex.net.bean.en.RoleType

/**
 * roleType defaults to GENERAL but stays nullable; intro alone is var and can be reassigned.
 */
data class CircleUser(
    val answerNum: String = "",
    val circleId: String = "",
    val discussNum: String = "",
    val id: String = "",
    val praiseNum: String = "",
    val replyanwserNum: String = "",
    val roleType: RoleType? = RoleType.GENERAL,
    val userId: String = "",
    val userName: String = "",
    val userUrl: String = "",
    var intro: String = "",
    val ctime: String = "",
    val expire: String = "",
)
