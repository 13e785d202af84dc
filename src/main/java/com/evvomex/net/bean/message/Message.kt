/*
 * Represents one notice or message and derives a compact display time from its creation timestamp.
 */
package com.evvomex.net.bean.message

import app.common.DateUtils

data class Message(
    val content: String = "",
    val ctime: String = "",
    val fromUserId: String = "",
    val fromUserName: String = "",
    val fromUserUrl: String = "",
    val id: String = "",
    var isRead: Int = 0,
    val sourceType: Int = 0,
    val title: String = "",
    val topType: Int = 0,
    val type: Int = 0,
    val userId: String = "",
    val circleName: String = ""
) {

    // Shows only the time for today's messages, otherwise the date
    fun showTime(): String {
        var time: String? = DateUtils.reformatDateTime(ctime, "yy-MM-dd")
        // Comparing at yy-MM-dd precision with the current date detects same-day messages, and a
        // match reformats the timestamp to hours and minutes.
        if (time == DateUtils.formatNowWith("yy-MM-dd")) {
            time = DateUtils.reformatDateTime(ctime, "HH:mm")
        }
        return time!!
    }

}
