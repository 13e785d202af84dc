/*
 * Declares calls that toggle a collect entry and page through collected ids, both sending the
 * userId from ConfigStore unless it is overridden.
 */
package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.bean.collect.CollectIds
import com.evvomex.net.bean.collect.CollectReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The same CollectReq is posted to add and to remove an entry. collectList defaults to tag type 1,
 * page 1 and ten per page.
 */
interface CollectApi {

    /**
     * 描述：收藏/取消收藏
     * userId	用户id
     */
    @POST("/yc/collectadd")
    suspend fun collect(
        @Body req: CollectReq,
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<Any>

    /**
     * 描述：收藏列表
     * collectTagType	1:课程,2:直播  默认为1
     * userId	用户id
     * page	页码，默认 1
     * limit	每⻚记录数，默认 10
     */
    @GET("/yc/collectlist")
    suspend fun collectList(
        @Query("collectTagType") collectTagType: Int = 1,
        @Query("userId") userId: String = ConfigStore.getValue(),
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
    ): BaseResponse<CollectIds>
}
