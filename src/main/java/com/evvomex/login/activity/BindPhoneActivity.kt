/*
 * Phone binding screen reached through the "/login/bind/phone" route, with bindPhoneInfo supplied
 * by the generated injector from the "bindInfo" extra. The user agrees to the terms, requests an
 * SMS code and then logs in; the login request joins the typed phone and code with the loginType,
 * openid and unionid taken from bindPhoneInfo. Agreement state lives in
 * viewModel.agreementChecked, and the SMS button is re-enabled only when the view model's
 * smsEnabledLiveData emits true.
 */
package com.evvomex.login.activity

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import app.login.databinding.ViewModelBindingBase
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.track.event.SensorsTracker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evvomex.base.view.SmsCodeButton
import com.evvomex.login.R
import com.evvomex.login.viewmodel.LoginVm
import com.evvomex.net.bean.login.BindPhoneInfo
import com.evvomex.net.bean.req.LoginReq

@Route(path = "/login/bind/phone")
class BindPhoneActivity : LoginBaseActivity<ViewModelBindingBase>() {
    /**
     * Plain public field so the injector can assign it directly; if it stays null, the login
     * request carries null loginType, openid and unionid.
     */
    @JvmField
    @Autowired(name = "bindInfo")
    var bindPhoneInfo: BindPhoneInfo? = null
    override fun provideToken(): String {
        return "bindPhoneCode"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_bind
    }

    override fun isStatusBarDark(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        binding?.setViewModel(viewModel)
        // The movement method lets clickable links inside the agreement text respond to taps.
        findViewById<TextView>(R.id.tv_agreement).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_agreement).text = buildAgreementText()
        findViewById<AppCompatCheckBox>(R.id.radio_agree).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            @SensorsDataInstrumented
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // The agreement state is kept on the view model, not read back from the checkbox.
                viewModel.agreementChecked = isChecked
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        })
        findViewById<SmsCodeButton>(R.id.btn_sms).setSmsCodeListener(object :
            SmsCodeButton.SmsCodeListener {
            override fun onClick() {
                EventTracker.instance.noopLoginPhoneClick(ParamValue.wechat.value)
                // Reads the phone field at tap time; the 1 is passed to sendSms as it stands.
                viewModel.sendSms(findViewById<EditText>(R.id.et_phone).text.toString(), 1)
            }
        })
        findViewById<TextView>(R.id.btn_login).setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                EventTracker.instance.trackLoginButtonClick(
                    ParamValue.wechat.value,
                    findViewById<EditText>(R.id.et_phone).text.toString()
                )
                // All fields are read when the button is tapped, so the request reflects the
                // latest input.
                val req = LoginReq()
                req.phone = findViewById<EditText>(R.id.et_phone).text.toString()
                req.verifyCode = findViewById<EditText>(R.id.et_sms).text.toString()
                req.loginType = bindPhoneInfo?.loginType
                req.openid = bindPhoneInfo?.openid
                req.unionid = bindPhoneInfo?.unionid
                // 埋点上报内容dto
                req.shenceDto = SensorsTracker.getSaDto()
                viewModel.loginBySms(req)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        //获取验证码按钮是否可用
        (viewModel as LoginVm).smsEnabledLiveData.observe(this, Observer { isCheck: Boolean? ->
            if (isCheck == true) findViewById<SmsCodeButton>(R.id.btn_sms).isEnabled = true
        })
    }
}
