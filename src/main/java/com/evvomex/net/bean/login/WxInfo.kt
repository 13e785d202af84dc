/*
 * Holds a profile record as ten string fields, each defaulting to an empty string when not
 * supplied.
 */
package com.evvomex.net.bean.login

data class WxInfo(
    val city: String = "",
    val country: String = "",
    val headimageurl: String = "",
    val id: String = "",
    val language: String = "",
    val nickname: String = "",
    val privilege: String = "",
    val sex: String = "",
    val uid: String = "",
    val utime: String = ""
)
