/*
 * Login entry screen at route "/login/home", offering phone login through LoginSmsActivity or WX
 * authorization. The WX path needs the agreement box checked and sends an authorization request
 * through the lazily created WX API client registered in onCreate. It completes when a WxAuthEvent
 * arrives on the event bus, whose code goes to viewModel.loginByWx; useEventBus returning true is
 * what lets wxAuthCode receive that event.
 */
package com.evvomex.login.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.blog.model.WxAuthEvent
import app.config2.AppConfig
import app.login.databinding.LoginBindingBase
import app.track.event.EventTracker
import app.track.event.ParamValue
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvomex.login.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/login/home")
class LoginActivity : LoginBaseActivity<LoginBindingBase>() {

    /**
     * Created on first use with the app id from AppConfig; onCreate touches it first by
     * registering the same id.
     */
    val wxApi by lazy { WXAPIFactory.createWXAPI(this, AppConfig.wxAppId) }

    override fun provideToken(): String {
        return "login"
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.registerApp(AppConfig.wxAppId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen records the show again.
        EventTracker.instance.trackLoginShow()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        findViewById<TextView>(R.id.tv_agreement).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_agreement).text = buildAgreementText()
        findViewById<AppCompatCheckBox>(R.id.radio_agree).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            @SensorsDataInstrumented
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Tracked on every checkbox change, checked or unchecked.
                EventTracker.instance.noopLoginType(ParamValue.wechat.value)
                viewModel.agreementChecked = isChecked
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        })
        findViewById<View>(R.id.btn_finish).setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(p0: View?) {
                EventTracker.instance.noopFeedShow()
                // Closes only this screen; no result is set.
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(p0)
            }
        })

        findViewById<TextView>(R.id.btn_login_phone).setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(p0: View?) {
                EventTracker.instance.trackLoginTypeClick(ParamValue.phone.value)
                LoginSmsActivity.start(this@LoginActivity)
                SensorsDataAutoTrackHelper.trackViewOnClick(p0)
            }
        })

        findViewById<FrameLayout>(R.id.btn_login_wechat).setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(p0: View?) {
                EventTracker.instance.trackLoginTypeClick(ParamValue.wechat.value)
                // A null flag counts as not agreed, so the user must tick the box before any
                // request is sent.
                if (viewModel.agreementChecked != true) {
                    showMessage("请先阅读并同意协议")
                    // Tracked here as well because the early return skips the call at the end.
                    SensorsDataAutoTrackHelper.trackViewOnClick(p0)
                    return
                }
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact"
                req.state = "20210701"
                // Hands the request to the WX client; the auth code does not come back here but is
                // handled in wxAuthCode.
                wxApi.sendReq(req)
                SensorsDataAutoTrackHelper.trackViewOnClick(p0)
            }
        })
    }

    /**
     * ASYNC mode runs this on a background thread, so loginByWx is called off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun wxAuthCode(wxAuthEvent: WxAuthEvent) {
        viewModel.loginByWx(wxAuthEvent.code)
    }
}
