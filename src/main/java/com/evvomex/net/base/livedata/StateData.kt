/*
 * Mutable holder pairing a Status with optional data and an ApiException, updated in place by
 * chained calls that return the same instance. loading and error clear data, success clears the
 * exception, and default and complete change only the status.
 */
package com.evvomex.net.base.livedata

import com.evvomex.net.exception.ApiException

class StateData<T>(var status: Status = Status.DEFAULT) {
    var apiException: ApiException? = null
    var data: T? = null

    /**
     * Secondary constructor defaults to SUCCESS and stores data, while the primary one starts at
     * DEFAULT with no data.
     */
    constructor(status: Status = Status.SUCCESS, data: T) : this(status) {
        this.data = data
    }

    /**
     * 默认情况
     */
    fun default(): StateData<T> {
        status = Status.DEFAULT
        return this
    }

    fun loading(): StateData<T> {
        status = Status.LOADING
        data = null
        apiException = null
        return this
    }

    fun success(data: T?): StateData<T> {
        status = Status.SUCCESS
        this.data = data
        apiException = null
        return this
    }

    fun error(error: ApiException): StateData<T> {
        status = Status.ERROR
        data = null
        apiException = error
        return this
    }

    fun complete(): StateData<T> {
        status = Status.COMPLETE
        return this
    }
}
