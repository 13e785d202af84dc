/*
 * Picture record where url is reassignable and the other fields are vals set to empty strings.
 */
package com.evvomex.net.bean

class Picture {
    val ctime: String = ""
    val id: String = ""
    val name: String = ""
    var url: String = ""
}
