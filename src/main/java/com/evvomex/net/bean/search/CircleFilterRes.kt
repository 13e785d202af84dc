/*
 * Holds a nullable id and a non-null name; both have defaults.
 */
package com.evvomex.net.bean.search

data class CircleFilterRes(
    val id: String? = null,
    val name: String = ""
)
