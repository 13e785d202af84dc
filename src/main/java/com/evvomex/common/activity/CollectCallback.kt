/*
 * Discards whatever the page sends back after a collect result is pushed to it.
 */
package com.evvomex.common.activity

import com.github.lzyzsd.jsbridge.CallBackFunction

internal object CollectCallback : CallBackFunction {
    override fun onCallBack(data: String?) {

    }
}
