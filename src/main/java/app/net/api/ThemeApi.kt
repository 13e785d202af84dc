/*
 * Declares one Retrofit suspend call that loads a theme's detail by id, sending
 * ConfigStore.getValue() as userId unless the caller passes one.
 */
package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.bean.home.Theme
import retrofit2.http.GET
import retrofit2.http.Query

interface ThemeApi {

    /**
     * 主题详情
     */
    @GET("/theme/detail")
    suspend fun getThemeDetail(
        @Query("id") id: String,
        @Query("userId") userId: String = ConfigStore.getValue()
    ): BaseResponse<Theme>
}
