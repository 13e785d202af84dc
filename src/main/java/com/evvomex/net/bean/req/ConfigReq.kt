/*
 * Configuration request. apptype starts at 6, and userId is read from ConfigStore at construction.
 */
package com.evvomex.net.bean.req

import app.net.ConfigStore

class ConfigReq constructor(var type: Int? = null,var key: String? = null,
                            var appversion:String,var channelid:String ?) {
    //应用类型
    var apptype =6
    //用户id
    var userId: String? = ConfigStore.getValue()
}
