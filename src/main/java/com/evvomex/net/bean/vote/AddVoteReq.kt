/*
 * Carries the fields of a vote; when userId is omitted, ConfigStore.getValue() is called anew for
 * each instance built.
 */
package com.evvomex.net.bean.vote

import app.net.ConfigStore

data class AddVoteReq(
    val fromUserId: String? = null,
    val topicId: String? = null,
    val unionId: String? = null,
    val voteStatus: Int? = null,
    val userId: String? = ConfigStore.getValue()
)
