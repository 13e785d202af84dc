/*
 * Callback that CzyLiveData.success() runs with each non-null SUCCESS payload.
 */
package com.evvomex.net.base.livedata

/**
 * Receives the data of a successful request.
 */
interface ObserverSuccess<T> {
    fun success(data: T)
}
