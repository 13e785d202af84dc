/*
 * Carries a login type with openid and unionid strings; defaults allow no-argument construction.
 */
package com.evvomex.net.bean.login

data class BindPhoneInfo(
    val loginType: Int = 0, val openid: String = "", val unionid: String = ""
)
