/*
 * Describes an update check; checkNew() and isForce() return true only when the stored Int is
 * exactly 1, so null, 0 or 2 give false.
 */
package com.evvomex.net.bean.config

data class UpdateInfo(
    val url: String = "",
    val url_channel: String = "",
    private val checkNew: Int? = null,
    val info: String = "",
    private val isForce: Int? = null,
    val version: String = ""
){
    fun checkNew(): Boolean{
        return checkNew != null && checkNew == 1
    }
    fun isForce(): Boolean{
        return isForce != null && isForce == 1
    }
}
