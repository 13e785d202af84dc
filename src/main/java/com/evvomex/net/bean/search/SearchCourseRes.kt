/*
 * Course result that shares light_title, totalData and userName with SearchBlogRes; every field
 * has a default.
 */
package com.evvomex.net.bean.search

data class SearchCourseRes(
    val authorIntro: String = "",
    val courseName: String = "",
    val cover: String = "",
    val id: Int = 0,
    val light_title: List<String> = listOf(),
    val totalData: Int = 0,
    val userName: String = ""
)
