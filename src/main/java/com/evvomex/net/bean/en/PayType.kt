/*
 * Payment methods, each pairing a wire code in type with a readable label in value.
 */
package com.evvomex.net.bean.en

enum class PayType(var type:String,var value:String){
    DEFAULT("","未知"),
    ALIPAY ("aliPay","支付宝支付"),
    WXPAY("wxPay","微信支付"),
    APPSTORE("appStore","苹果支付"),
    ACCOUNT("account","账户余额")



}
