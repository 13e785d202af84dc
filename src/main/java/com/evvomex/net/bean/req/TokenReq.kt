/*
 * Token request with required unicode and nullable userid; deviceid defaults to empty, and
 * plain-class equality compares identity.
 */
package com.evvomex.net.bean.req

class TokenReq(
    var unicode: String,
    var userid: String?,
    //用户设备id
    var deviceid: String = "",
)
