/*
 * Declares one Retrofit suspend call that fetches membership details, with userId defaulting to
 * ConfigStore.getValue().
 */
package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.bean.member.VipInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface VipApi {

    /**
     * 会员相关信息
     */
    @GET("/member/detail")
    suspend fun getVipInfo(@Query("userId") userId: String = ConfigStore.getValue()): BaseResponse<VipInfo>
}
