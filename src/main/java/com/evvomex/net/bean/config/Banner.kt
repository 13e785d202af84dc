/*
 * Holds one banner entry; only id can be null, and the other fields fall back to empty strings or
 * zero.
 */
package com.evvomex.net.bean.config

data class Banner(
    val id: String? = null,
    val bannername: String = "",
    val param: String = "",
    val bannerurl: String = "",
    val positionType: Int = 0,
    val priority: Int = 0,
    val action: String = "",
    val manageid: String = ""
)
