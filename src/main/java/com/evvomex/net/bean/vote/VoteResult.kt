/*
 * Holds three vote counts, each defaulting to 0, so an unset count reads as zero rather than null.
 */
package com.evvomex.net.bean.vote

data class VoteResult(
    val againstnum: Int = 0,
    val middlenum: Int = 0,
    val supportnum: Int = 0
)
