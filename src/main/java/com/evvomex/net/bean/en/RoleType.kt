/*
 * Member roles carried as the integers 0, 1 and 2 in roleType.
 */
package com.evvomex.net.bean.en

enum class RoleType(var roleType: Int) {
    GENERAL(0),
    GUEST(1),
    OWNER(2)
}
