/*
 * Declares the Retrofit suspend endpoints for signing in with a phone code or with WeChat,
 * requesting a verification code, and logging out.
 */
package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.bean.login.UserInfo
import com.evvomex.net.bean.req.LoginReq
import com.evvomex.net.bean.req.LoginWxReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both login calls decode a UserInfo from a BaseResponse. Kotlin evaluates logOut's default
 * argument at each call, so ConfigStore.getValue() is read then and sent as userId unless the
 * caller passes one.
 */
interface LoginApi {

    /**
     * 手机号登录
     */
    @POST("/login/loginWithPhoneVerifyCode")
    suspend fun loginWithPhoneCode(@Body loginReq: LoginReq): BaseResponse<UserInfo>

    /**
     * 微信登录
     */
    @POST("/login/wxLogin")
    suspend fun loginWithWechat(@Body loginWxReq: LoginWxReq): BaseResponse<UserInfo>

    /**
     * 发送验证码
     */
    @GET("/msg/sendmessage")
    suspend fun sendVerifyCode(@Query("phone") phone: String, @Query("messagetype") messageType: Int): BaseResponse<Any>

    /**
     * 调用登出
     */
    @GET("/login/logout")
    suspend fun logOut(@Query("userId") userId: String = ConfigStore.getValue()): BaseResponse<Any>
}
