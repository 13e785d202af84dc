/*
 * Groups account detail, expiry and phone-binding data.
 */
package com.evvomex.net.bean.login

data class UserInfo(
    var detail: Detail = Detail(),
    val expire: String = "",
    private var bindPhoneStatus: Int? = null,
    val bindPhoneVo: BindPhoneInfo? = null
) {

    /**
     * True only when the status equals 1; null gives false.
     */
    fun bindPhoneStatus(): Boolean {
        return bindPhoneStatus == 1
    }
}
