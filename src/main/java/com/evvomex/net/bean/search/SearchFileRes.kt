/*
 * Holds one file search result, with each field given a zero or empty default so construction
 * needs only supplied values.
 */
package com.evvomex.net.bean.search

data class SearchFileRes(
    val authorIntro: String = "",
    val blogId: Int = 0,
    val circleId: Int = 0,
    val circlename: String = "",
    val ctime: Long = 0,
    val id: Int = 0,
    val light_title: List<String> = emptyList(),
    val totalData: Int = 0,
    val userName: String = ""
)
