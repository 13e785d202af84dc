/*
 * Holds a user's account record with deposit amounts and gives the in-use deposit as a display
 * number.
 */
package com.evvomex.net.bean.account

import java.math.BigDecimal

data class Account(
    val ctime: String = "",
    val depositAmount: Double = 0.0,
    val id: String = "",
    val isMonthly: String = "",
    val userId: String = "",
    val usingDeposit: Double? = 0.0
) {

    fun usingDepositShow(): BigDecimal {
        // A null usingDeposit counts as zero, and stripTrailingZeros turns a value such as 5.0
        // into 5 so no needless decimals show.
        return BigDecimal.valueOf((usingDeposit?:0.0)).stripTrailingZeros()
    }

}
