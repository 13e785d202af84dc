/*
 * Declares Retrofit suspend calls that create an order, page through a user's orders, read a
 * payment result and post an order filter.
 */
package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.base.PageResponse
import com.evvomex.net.bean.order.Order
import com.evvomex.net.bean.order.OrderBuildReq
import com.evvomex.net.bean.order.OrderBuildRes
import com.evvomex.net.bean.order.PayResult
import com.evvomex.net.bean.req.PayResultReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * filterOrders posts the same OrderBuildReq body as buildOrder but decodes the reply as Any.
 * getOrderList defaults to orderType 0, limit 10 and ConfigStore.getValue() as userId. Its page
 * has no default, so callers must pass it by name or give every earlier argument by position.
 */
interface OrderApi {

    /**
     * 创建订单
     */
    @POST("/order/buildOrderInfo")
    suspend fun buildOrder(@Body orderBuildReq: OrderBuildReq): BaseResponse<OrderBuildRes>

    /**
     * 获取订单列表
     */
    @GET("/order/list")
    suspend fun getOrderList(
        @Query("userId") userId: String = ConfigStore.getValue(),
        @Query("orderType") orderType: Int = 0,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 10
    ): BaseResponse<PageResponse<Order>>

    /**
     * 查看支付结果
     */
    @POST("/order/getPayResult")
    suspend fun getPayResult(@Body payResultReq: PayResultReq): BaseResponse<PayResult>

    /**
     * 订单过滤
     */
    @POST("/yc/orderfilter?")
    suspend fun filterOrders(@Body orderBuildReq: OrderBuildReq): BaseResponse<Any>

}
