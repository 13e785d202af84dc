/*
 * Referenced item summary; type is a nullable Int defaulting to 0, other fields default to empty
 * strings.
 */
package com.evvomex.net.bean.circle.blog

data class Refer(

    val avatarUrl: String = "",
    val coverUrl: String = "",
    val id: String = "",
    val intro: String = "",
    val title: String = "",
    val type: Int?=0,
    val userId: String = "",
    val userName: String = "",
    val content: String = ""
)
