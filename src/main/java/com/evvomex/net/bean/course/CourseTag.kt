/*
 * Holds a course tag's fields plus a mutable selection flag, initially false.
 */
package com.evvomex.net.bean.course

data class CourseTag(
    val ctime: String = "",
    val id: String = "",
    val name: String = "",
    val status: String = "",
    val value: String = "",

    var isSelected: Boolean = false
)
