package com.evvomex.net.bean.req

/**
 * Every field defaults to empty or 0, so unset and blank values look alike.
 */
data class EditUserReq(
    var avatarId: Int = 0, //头像id
    var cityCode: String = "", //城市code
    var countryCode: String = "", //国家code
    var gender: String = "", //性别
    var name: String = "", //用户昵称
    var phone: String = "", //电话号码
    var profile: String = "", //用户简介
    var provinceCode: String = "", //省份code
    var uid: String = "", //用户唯一id
    var avatarUrl: String = "", //头像地址

)
