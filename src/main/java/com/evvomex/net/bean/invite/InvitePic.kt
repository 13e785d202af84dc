/*
 * Holds an invite picture's id, name and URL, all defaulted strings.
 */
package com.evvomex.net.bean.invite

data class InvitePic(
    val id: String = "",
    val name: String = "",
    val url: String = ""
)
