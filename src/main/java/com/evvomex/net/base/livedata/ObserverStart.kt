/*
 * Callback contract with one method, start, whose behaviour implementers define.
 */
package com.evvomex.net.base.livedata

interface ObserverStart {
    fun start()
}
