/*
 * Describes one search keyword entry; every field, even the times and priority, is a string
 * defaulting to empty.
 */
package com.evvomex.net.bean.search

data class SearchKeyWords(
    val action: String = "",
    val activeTime: String = "",
    val expireTime: String = "",
    val id: String = "",
    val manageId: String = "",
    val noticeInfo: String = "",
    val param: String = "",
    val positionType: String = "",
    val priority: String = "",
    val searchName: String = ""
)
