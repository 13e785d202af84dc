/*
 * Holds one blog preview: its content, the author's name and avatar, and linking ids.
 */
package com.evvomex.net.bean.hot

data class HotSpotSimpleBlog(
    val avatarUrl: String = "",
    val blogId: String = "",
    val content: String = "",
    val topicId: String = "",
    val userId: String = "",
    val userName: String = ""
)
