/*
 * Holds category fields as strings, each defaulting to empty so an instance can be built with no
 * arguments.
 */
package com.evvomex.net.bean.home

data class Category(
    val ctime: String = "",
    val description: String = "",
    val id: String = "",
    val name: String = "",
    val pid: String = ""
)
