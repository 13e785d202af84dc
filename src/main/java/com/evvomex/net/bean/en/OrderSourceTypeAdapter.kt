/*
 * Maps string codes "1" to "3" to OrderSourceType; null or unknown strings give DEFAULT, and a
 * null enum writes DEFAULT's type.
 */
package com.evvomex.net.bean.en

object OrderSourceTypeAdapter {
    fun fromJson(value: String?) = when (value) {
        "1" -> OrderSourceType.CIRCLE
        "2" -> OrderSourceType.COLLEGE
        "3" -> OrderSourceType.VIP
        else -> OrderSourceType.DEFAULT
    }

    fun toJson(value: OrderSourceType?) = value?.type ?: OrderSourceType.DEFAULT.type

}
