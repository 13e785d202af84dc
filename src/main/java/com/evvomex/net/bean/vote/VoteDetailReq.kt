/*
 * Carries the same identifying fields as AddVoteReq, without voteStatus; userId likewise falls
 * back to ConfigStore.getValue() at construction.
 */
package com.evvomex.net.bean.vote

import app.net.ConfigStore

data class VoteDetailReq(
    val fromUserId: String? = null,
    val topicId: String? = null,
    val unionId: String? = null,
    val userId: String? = ConfigStore.getValue()
)
