/*
 * Declares a Retrofit call that fetches account detail, filling userId from ConfigStore when the
 * caller omits it.
 */
package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.bean.account.Account
import retrofit2.http.GET
import retrofit2.http.Query

interface AccountApi {
    @GET("/account/detail")
    suspend fun accountDetail(
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<Account>
}
