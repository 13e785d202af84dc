/*
 * Login view model shared by the login screens. It validates input, calls LoginApi through the
 * base request/launch helpers and reports results through LiveData and toasts. Both WeChat and SMS
 * login converge on onLoginSuccess. That method registers the user with analytics and push,
 * persists the user info and token, broadcasts a PositionEvent, routes to loginSuccessPath or
 * /app/main, and finishes.
 */
package com.evvomex.login.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.blog.model.PositionEvent
import app.common.ScreenUtils
import app.config2.UserManager
import app.navigator.LoginNavigator
import app.net.ApiManager
import app.net.api.LoginApi
import app.track.event.SensorsTracker
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.login.activity.LoginBaseActivity
import com.evvomex.net.base.livedata.CzyLiveData
import com.evvomex.net.base.livedata.Status
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.login.UserInfo
import com.evvomex.net.bean.req.LoginReq
import com.evvomex.net.bean.req.LoginWxReq
import org.greenrobot.eventbus.EventBus

class LoginVm : BaseViewModel() {

    val repository = ApiManager.getService(LoginApi::class.java)
    val userInfoLiveData = MutableLiveData<UserInfo>()
    val stateLiveData = CzyLiveData<Any>()
    val smsEnabledLiveData = MutableLiveData<Boolean>()

    /**
     * Tri-state: null until the checkbox is first toggled. Only true lets loginBySms proceed.
     */
    var agreementChecked: Boolean? = null

    /**
     * After the WeChat call, a true bindPhoneStatus() logs in directly. Otherwise the user is sent
     * to phone binding with bindPhoneVo. When bindPhoneVo is null, return@run leaves the block and
     * nothing happens.
     */
    fun loginByWx(authCode: String) {
        val loginWxReq = LoginWxReq(authCode).apply {
            deviceName = ScreenUtils.getModel()
            systemVersion = ScreenUtils.getOsVersion()
            shenceDto = SensorsTracker.getSaDto()
        }
        launch({
            repository.loginWithWechat(loginWxReq)
        }, {
            it.run {
                if (bindPhoneStatus()) {
                    onLoginSuccess(this)
                } else {
                    LoginNavigator.toBindPhone(bindPhoneVo ?: return@run)
                }
            }
        })
    }

    /**
     * smsEnabledLiveData is set only on the empty-phone and error paths, so the screen's button is
     * re-enabled after a failure. A successful response goes to stateLiveData instead.
     */
    fun sendSms(phone: String, messageType: Int) {
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号码")
            smsEnabledLiveData.value = true
            return
        }
        request({
            repository.sendVerifyCode(phone, messageType)
        }, {
            stateLiveData.value = it
        }, error = {
            toast(it.displayMessage)
            smsEnabledLiveData.value = true
        })
    }

    /**
     * Checks run in order: phone, code, agreement. The first failure shows its toast and stops the
     * request. isNullOrBlank also rejects whitespace-only input such as "  ".
     */
    fun loginBySms(loginReq: LoginReq) {
        if (loginReq.phone.isNullOrBlank()) {
            toast("请输入手机号码")
            return
        }

        if (loginReq.verifyCode.isNullOrBlank()) {
            toast("请输入验证码")
            return
        }

        if (agreementChecked != true) {
            toast("请先阅读并同意协议")
            return
        }

        loginReq.apply {
            systemVersion = ScreenUtils.getOsVersion()
            deviceName = ScreenUtils.getModel()
        }

        request({
            repository.loginWithPhoneCode(loginReq)
        }, result = {
            if (it.status == Status.SUCCESS)
                it.data?.run {
                    onLoginSuccess(this)
                }
        })
    }

    private fun onLoginSuccess(userInfo: UserInfo) {

        // The same detail.id is used as both the analytics login id and the JPush alias.
        SensorsTracker.login2(userInfo.detail.id)

        // 1 is the JPush request sequence number
        JPushInterface.setAlias(getApplication(), 1, userInfo.detail.id)

        userInfoLiveData.value = userInfo

        userInfo.run {
            UserManager.saveUserInfo(this)
            UserManager.saveToken(userInfo.detail.loginToken)
            EventBus.getDefault().post(PositionEvent(1))
            // Example: an intent extra loginSuccessPath "/x" leads to build("/x"). No extra leaves
            // the value at "", which routes to "/app/main".
            if (TextUtils.isEmpty(LoginBaseActivity.loginSuccessPath)) {
                ARouter.getInstance().build("/app/main")
                    .navigation()
            } else {
                ARouter.getInstance().build(LoginBaseActivity.loginSuccessPath).navigation()
            }
            finish()
        }
    }
}
