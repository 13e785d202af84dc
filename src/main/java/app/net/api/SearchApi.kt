package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.bean.search.HotTag
import com.evvomex.net.bean.search.SearchKeyWords
import com.evvomex.net.bean.search.SearchRes
import com.evvomex.net.bean.search.req.SearchReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * search and searchTags post to the same path but decode the result differently, as a list versus a
 * single SearchRes; both default to page 1, limit 10.
 */
interface SearchApi {

    /**
     * 搜索结果接口
     */
    @POST("/yc/searchindex")
    suspend fun search(
        @Body req: SearchReq,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
    ): BaseResponse<List<SearchRes>>

    /**
     * 大搜索
     */
    @POST("/yc/searchindex")
    suspend fun searchTags(
        @Body req: SearchReq,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
    ): BaseResponse<SearchRes>

    /**
     * 搜索词语接口
     */
    @GET("/yc/searchkeywordsinfo")
    suspend fun getSearchKeyWords(
        @Query("userId") userId: String = ConfigStore.getValue()
    ): BaseResponse<List<SearchKeyWords>>

    /**
     * 热门标签搜索接口
     */
    @GET("/yc/searchtaginfo")
    suspend fun getHotTags(): BaseResponse<List<HotTag>>
}
