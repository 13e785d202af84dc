/*
 * Declares one Retrofit suspend call that fetches a paged product list filtered by a required
 * productType.
 */
package app.net.api

import com.evvomex.net.base.BaseResponse
import com.evvomex.net.base.PageResponse
import com.evvomex.net.bean.product.Product
import retrofit2.http.GET
import retrofit2.http.Query

interface ProductApi {

    /**
     * 获取产品列表
     */
    @GET("/product/list")
    suspend fun getProductList(
        @Query("productType") productType: Int
    ): BaseResponse<PageResponse<Product>>

}
