/*
 * Exception holding a server message, numeric code and response text, plus a category and HTTP
 * status; both codes stay Int.MIN_VALUE until assigned.
 */
package com.evvomex.net.exception

class ApiException : Exception {

    var errType: ErrType? = null

    override var message: String? = null

    var code = Int.MIN_VALUE

    //前端设置的自定义错误信息
    var displayMessage: String = ""

    //请求数据异常错误信息
    var date: String? = null

    var httpExceptionCode: Int = Int.MIN_VALUE

    constructor(message: String? = ""){
        this.message = message
    }

    /**
     * Runs the message constructor first, then fills code and date.
     */
    constructor(message: String, code:Int, date:String): this(message){
        this.code = code
        this.date = date
    }



    enum class ErrType{
        ApiException, NetException, HttpException
    }

}
