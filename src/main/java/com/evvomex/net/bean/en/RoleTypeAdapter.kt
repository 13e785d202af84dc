/*
 * Moshi adapter for RoleType with no separate default: unknown codes and a null role both fall
 * back to GENERAL, code 0.
 */
package com.evvomex.net.bean.en

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class RoleTypeAdapter {
    @FromJson
    fun fromJson(value: Int) = when (value) {
        0 -> RoleType.GENERAL
        1 -> RoleType.GUEST
        2 -> RoleType.OWNER
        else -> RoleType.GENERAL
    }
    @ToJson
    fun toJson(value: RoleType?) = value?.roleType ?: RoleType.GENERAL.roleType

}
