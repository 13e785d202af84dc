/*
 * Pairs a notice count with a list of Message entries.
 */
package com.evvomex.net.bean.message

data class MessageDate(
    val noticeCount: Int = 0,
    val noticeList: List<Message> = listOf()
)
