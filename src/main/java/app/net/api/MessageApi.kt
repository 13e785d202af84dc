/*
 * Declares Retrofit suspend calls for the unread-notice count, a paged notice list and a single
 * notice's detail. Each call sends ConfigStore.getValue() as userId unless the caller overrides
 * it.
 */
package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.bean.message.Message
import com.evvomex.net.bean.message.MessageDate
import com.evvomex.net.bean.message.NoticeCount
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * In messageList, the required id and page come after parameters that have defaults, so callers
 * must pass them as named arguments to keep those defaults. Retrofit leaves out any query that is
 * null, such as lastMinId or any optional filter in messageInfo.
 */
interface MessageApi {
    /**
     * 查询未读消息总数
     */
    @GET("/yc/noticecount")
    suspend fun noticeCount(@Query("userId") userId: String = ConfigStore.getValue()): BaseResponse<NoticeCount>

    /**
     * 消息列表接口
     */
    @GET("/yc/noticelist")
    suspend fun messageList(
        @Query("userId") userId: String = ConfigStore.getValue(),
        @Query("lastMinId") lastMinId: String? = null,
        @Query("id") id: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 10,
    ): BaseResponse<MessageDate>

    /**
     * 消息详情接口
     */
    @GET("/yc/noticeinfo")
    suspend fun messageInfo(
        @Query("userId") userId: String = ConfigStore.getValue(),
        @Query("noticeId") noticeId: String? = null,
        @Query("type") type: String? = null,//消息类别
        @Query("sourceType") sourceType: String? = null,//消息详细分类
        @Query("removeAll") removeAll: Int? = null
    ): BaseResponse<Message>
}
