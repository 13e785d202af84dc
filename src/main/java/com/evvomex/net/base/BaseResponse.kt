package com.evvomex.net.base

import com.evvomex.net.exception.ApiException

class BaseResponse<T> {
    var code: Int = 0
    var data: T? = null
    // Set on the client only; transient, so Moshi neither reads nor writes it.
    @Transient
    var err: ApiException? = null
    var msg: String = ""

    /**
     * Success means code is exactly 200; any other code, including the default 0, fails.
     */
    val isSuccess: Boolean
        get() = code == 200

    fun success(result: T) {
    }

    fun error(err: ApiException) {

    }
}
