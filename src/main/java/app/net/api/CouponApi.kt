/*
 * Declares a paged coupon list call.
 */
package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.base.PageResponse
import com.evvomex.net.bean.coupon.Coupon
import retrofit2.http.GET
import retrofit2.http.Query

interface CouponApi {
    /**
     * scopeType and status are left out of the query when null, so the default request asks for
     * page 1 with twenty coupons per page.
     */
    @GET("/coupon/list")
    suspend fun couponList(
        @Query("scopeType") scopeType: Int? = null,
        @Query("status") status: Int? = null,
        @Query("userId") userId: String = ConfigStore.getValue(),
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20,
    ): BaseResponse<PageResponse<Coupon>>
}
