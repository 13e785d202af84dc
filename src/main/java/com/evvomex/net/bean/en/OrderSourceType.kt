package com.evvomex.net.bean.en

/**
 * Codes are strings, so adapters compare text such as "1", not numbers.
 */
enum class OrderSourceType(var type:String){
    //-1:默认状态
    DEFAULT("-1"),
    //1:圈子
    CIRCLE("1"),
    //2:学院
    COLLEGE("2"),
    //3:VIP
    VIP("3")
}
