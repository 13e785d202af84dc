/*
 * Coupon scope codes 0 to 3 by name; DEFAULT carries -1.
 */
package com.evvomex.net.bean.en

/**
 * value is the code CouponScopeTypeAdapter reads and writes.
 */
enum class CouponScopeType(var value: Int) {
    DEFAULT(-1),
    ALL(0),
    CIRCLE(1),
    COLLEGE(2),
    VIP(3)
}
