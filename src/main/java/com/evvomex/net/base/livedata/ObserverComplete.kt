/*
 * Callback that CzyLiveData.complete() runs for each SUCCESS, ERROR or COMPLETE state.
 */
package com.evvomex.net.base.livedata

/**
 * Told that a request has ended, whether it succeeded or failed.
 */
interface ObserverComplete {
    fun complete()
}
