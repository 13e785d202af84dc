/*
 * Declares suspend Retrofit calls for banners, icon lists, screen ads, recommendations, config and
 * a token. The list calls take a positionType from the caller. Most of them also attach a userId
 * query that defaults to ConfigStore.getValue() at call time, and each result comes wrapped in
 * BaseResponse.
 */
package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.bean.Module
import com.evvomex.net.bean.config.Banner
import com.evvomex.net.bean.config.Config
import com.evvomex.net.bean.config.Recommend
import com.evvomex.net.bean.config.ScreenAd
import com.evvomex.net.bean.req.ConfigReq
import com.evvomex.net.bean.req.TokenReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BannerApi {
    @GET("/yc/bannerlist")
    suspend fun banner(
        @Query("positionType") positionType: Int,
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<List<Banner>>

    /**
     * The token request travels as the request body rather than as query parameters, and the token
     * comes back as a plain string.
     */
    @POST("/yc/gettoken")
    suspend fun getToken(
        @Body req: TokenReq
    ): BaseResponse<String>

    @GET("/yc/iconinfo")
    suspend fun iconInfo(
        @Query("positionType") positionType: Int,
    ): BaseResponse<List<Module>>

    /**
     * userId is nullable and defaults to null here, so Retrofit leaves it out of the query unless
     * the caller supplies one.
     */
    @POST("/yc/getconfig")
    suspend fun getConfig(
        @Body req: ConfigReq,
        @Query("userId") userId: String? = null,
    ): BaseResponse<List<Config>>

    @GET("/yc/screenlist")
    suspend fun screenList(
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<List<ScreenAd>>

    /**
     * ?positionType true   int  false
     * 0-多端都拥有 1-移动端 2-web端
     *
     */
    @GET("/yc/recommendicon")
    suspend fun recommendIcon(
        @Query("positionType") positionType: Int,
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<List<Recommend>>
}
