package com.evvomex.net.bean.login

import com.evvomex.net.bean.Picture

/**
 * Explain: 登录成功返回用户详情信息
 *
 */
data class Detail(
    val account: String = "",
    val age: String = "",
    var avatar: Picture = Picture(),
    var avatarId: Int = 0,
    var cityCode: String = "",
    val countyCode: String = "",
    val ctime: String = "",
    var gender: String = "",
    val id: String = "",
    val level: String = "",
    val memberInfo: MemberInfo = MemberInfo(),
    var name: String = "",
    var phone: String = "",
    var profile: String = "",
    val provinceCode: String = "",
    val status: String = "",
    val unReadMsgCount: String = "",
    val intro: String = "",
    val wxInfo: WxInfo = WxInfo(),
    val loginToken: String? = null,
    val extensionInfo: ExtensionInfo? = null
)
