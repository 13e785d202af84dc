/*
 * Holds one record, decoded by a Moshi-generated adapter, whose fields are all strings that
 * default to empty when the key is absent.
 */
package com.evvomex.net.bean.college

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ware(
    val ctime: String = "",
    val id: String = "",
    val name: String = "",
    val paper: String = "",
    val status: String = "",
    val subjectId: String = "",
    val type: String = ""
)
