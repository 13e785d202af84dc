/*
 * Login request body: code is required; device name, system version and shenceDto default to null.
 */
package com.evvomex.net.bean.req

import com.evvomex.net.bean.SaDto

data class LoginWxReq(
    var code: String,
    var deviceName: String? = null,
    var systemVersion: String? = null,
    var shenceDto: SaDto? = null
)
