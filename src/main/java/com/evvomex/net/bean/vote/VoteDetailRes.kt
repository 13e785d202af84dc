/*
 * Pairs two nullable VoteResult tallies with a voteStatus that defaults to 0.
 */
package com.evvomex.net.bean.vote

data class VoteDetailRes(
    val shareVoteResult: VoteResult? = null,
    val voteResult: VoteResult? = null,
    val voteStatus: Int = 0
)
