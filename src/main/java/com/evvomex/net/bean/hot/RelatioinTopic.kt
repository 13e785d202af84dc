/*
 * Holds a topic reference as id, title and ctime strings, each defaulting empty.
 */
package com.evvomex.net.bean.hot

data class RelatioinTopic(
    val ctime: String = "",
    val id: String = "",
    val title: String = ""
)
