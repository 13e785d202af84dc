/*
 * Names the status codes 0 to 2; DEFAULT carries -1, outside that range.
 */
package com.evvomex.net.bean.en

/**
 * The user's standing in a circle; value is the code CircleUserStatusAdapter reads and writes.
 */
enum class CircleUserStatus(var value: Int) {
    DEFAULT(-1),
    UNBUY(0),
    VALIDITY(1),
    OUTOFDATE(2)
}
