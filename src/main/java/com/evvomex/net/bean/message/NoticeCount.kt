/*
 * Holds an unread total plus an optional list of system notice ids.
 */
package com.evvomex.net.bean.message

data class NoticeCount(
    var unReadCount: Int = 0,
    var systemNoticeIds: List<String>? = null
)
