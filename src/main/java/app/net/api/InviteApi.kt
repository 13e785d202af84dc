package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.base.PageResponse
import com.evvomex.net.bean.invite.InvitePic
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Endpoints for invitation templates and invited-friend counts; getInvitedCount sends
 * ConfigStore.getValue() as userId unless one is passed.
 */
interface InviteApi {

    /**
     * 推广模板
     */
    @GET("/invitation/distributionTempleteInfoList")
    suspend fun getDistributionTemplates(): BaseResponse<PageResponse<InvitePic>>

    /**
     * 已邀请朋友个数
     */
    @GET("/invitation/invitedCount")
    suspend fun getInvitedCount(@Query("userId") userId: String = ConfigStore.getValue()): BaseResponse<Int>
}
