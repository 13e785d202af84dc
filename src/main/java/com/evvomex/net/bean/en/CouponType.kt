/*
 * Coupon kind codes 0 to 2 by name; DEFAULT carries -1.
 */
package com.evvomex.net.bean.en

/**
 * value is the code CouponTypeAdapter reads and writes.
 */
enum class CouponType(var value: Int) {
    DEFAULT(-1),
    VOUCHER(0),
    MONEYOFF(1),
    DISCOUNT(2)
}
