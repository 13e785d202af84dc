/*
 * Plain value holder for a course entry; every field has a default, so it can be built with no
 * arguments.
 */
package com.evvomex.net.bean.college

data class CourseMy(
    val authorDesc: String = "",
    val cover: String = "",
    val id: String = "",
    val name: String = "",
    val progress: String = "",
    val sectionCount: String = "",
    val state: Int = 0,
    val status: String = "",
    val tag: String = "",
    val viewcount: String = ""
)
