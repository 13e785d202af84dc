/*
 * Holds login request data: device details, phone and verification code, optional unionid, openid
 * and loginType, plus an optional SaDto.
 */
package com.evvomex.net.bean.req

import com.evvomex.net.bean.SaDto

/**
 * Optional fields default to null, not to empty strings.
 */
data class LoginReq(
    var appDeviceInfo: String = "", //手机程序信息
    var appUniqueId: String = "", //手机程序唯一标识
    var ip: String = "", //手机ip

    var phone: String = "", //手机号
    var uuid: String = "",
    var verifyCode: String = "", //验证码
    var deviceName: String? = null,
    var systemVersion: String? = null,
    var loginType: Int? = null,
    var unionid: String? = null,
    var openid: String? = null,
    var shenceDto: SaDto? = null
)
