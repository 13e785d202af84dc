/*
 * Payment record; paid() is true only when paid equals 1.
 */
package com.evvomex.net.bean.college

data class PayInfo(private val paid: Int? = null, val sourceId: String = "", val type: String = "", val uid: String = "") {
    fun paid() = paid == 1
}
