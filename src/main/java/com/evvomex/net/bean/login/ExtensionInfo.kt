package com.evvomex.net.bean.login

/**
 * vip_status，pay_status，is_paid_course
 */
data class ExtensionInfo(val vip_status:Int?=null,
                         val pay_status:Int?=null,
                         val is_paid_course:Int?=null)
