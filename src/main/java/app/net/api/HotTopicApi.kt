package app.net.api

import com.evvomex.net.base.BaseResponse
import com.evvomex.net.bean.hot.HotSpot
import com.evvomex.net.bean.hot.RelatioinTopic
import retrofit2.http.GET
import retrofit2.http.Query

interface HotTopicApi {

    /**
     * topic is left out of the query when null.
     */
    @GET("/yc/topiclist")
    suspend fun topicList(
        @Query("type") type: Int,
        @Query("topic") topic: String? = null,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
    ): BaseResponse<List<HotSpot>>

    /**
     * This uses the same path as topicList but sends only id, with no type or paging, and the
     * response is still a list.
     */
    @GET("/yc/topiclist")
    suspend fun topicById(
        @Query("id") id: String,
    ): BaseResponse<List<HotSpot>>

    @GET("/yc/topicrelationinfo")
    suspend fun topicRelationList(
        @Query("topicId") topicId: String,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 100,
    ): BaseResponse<List<RelatioinTopic>>
}
