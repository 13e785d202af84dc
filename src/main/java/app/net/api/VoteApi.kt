/*
 * Declares Retrofit suspend calls that fetch a hot-topic vote's details and publish a new vote.
 * Both send their request objects as POST bodies and pass no userId query.
 */
package app.net.api

import com.evvomex.net.base.BaseResponse
import com.evvomex.net.bean.vote.AddVoteReq
import com.evvomex.net.bean.vote.VoteDetailReq
import com.evvomex.net.bean.vote.VoteDetailRes
import retrofit2.http.Body
import retrofit2.http.POST

interface VoteApi {
    /**
     * 获取投票信息
     */
    @POST("/content/hotTopicVote/voteDetail")
    suspend fun getVoteDetail(@Body voteDetailReq: VoteDetailReq): BaseResponse<VoteDetailRes>

    /**
     * 发布投票
     */
    @POST("/content/hotTopicVote/addVote")
    suspend fun addVote(@Body addVoteReq: AddVoteReq): BaseResponse<Any>
}
