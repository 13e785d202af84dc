/*
 * Declares Retrofit suspend calls that read and update the user's profile and push-notification
 * settings.
 */
package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.bean.login.Detail
import com.evvomex.net.bean.login.NotificationSetting
import com.evvomex.net.bean.req.EditUserReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The two getters send ConfigStore.getValue() as userId by default. editUser and setPushMsgSetting
 * carry all their data in POST bodies. setPushMsgSetting takes the same NotificationSetting type
 * that getPushMsgSetting returns, so a fetched value can be changed and posted back.
 */
interface UserApi {

    /**
     * 获取用户信息
     */
    @GET("/user/detail")
    suspend fun getUserDetail(
        @Query("userId") userId: String = ConfigStore.getValue()
    ): BaseResponse<Detail>

    /**
     * 更新用户信息
     */
    @POST("/user/editUser")
    suspend fun editUser(@Body editUserReq: EditUserReq): BaseResponse<Any>

    /**
     * 获取推送设置
     */
    @GET("/user/getUserPushMsgSetting")
    suspend fun getPushMsgSetting(
        @Query("userId") userId: String = ConfigStore.getValue()
    ): BaseResponse<NotificationSetting>

    /**
     * 更新推送设置
     */
    @POST("/user/setUserPushMsgSetting")
    suspend fun setPushMsgSetting(@Body notificationSetting: NotificationSetting): BaseResponse<Any>

}
