/*
 * SMS-code login screen at route /login/sms. It wires the agreement text, the agreement checkbox,
 * the send-code button and the login button to LoginVm. Validation and networking happen in the
 * view model. The screen only forwards input and re-enables the send-code button when
 * smsEnabledLiveData emits true.
 */
package com.evvomex.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import app.login.databinding.SmsLoginBindingBase
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.track.event.SensorsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.view.SmsCodeButton
import com.evvomex.login.R
import com.evvomex.net.bean.req.LoginReq

@Route(path = "/login/sms")
class LoginSmsActivity : LoginBaseActivity<SmsLoginBindingBase>() {
    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_sms
    }

    override fun provideToken(): String {
        return "pincodeLogin"
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackLoginPhoneShow()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Setting LinkMovementMethod is what lets the ClickableTextSpans from buildAgreementText
        // receive taps. Without it the titles render but do nothing.
        findViewById<TextView>(R.id.tv_agreement).apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = buildAgreementText()
        }
        findViewById<AppCompatCheckBox>(R.id.radio_agree)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                EventTracker.noopLoginType(ParamValue.phone.value)
                // agreementChecked stays null until the first toggle, and loginBySms refuses
                // anything but true. So the user must tick the box at least once before logging
                // in.
                viewModel.agreementChecked = isChecked
            }
        // Requests a code with messageType 1. LoginVm sets smsEnabledLiveData to true on an empty
        // phone number or a request error, which re-enables this button through the observer
        // below.
        findViewById<SmsCodeButton>(R.id.btn_sms).setSmsCodeListener(object :
            SmsCodeButton.SmsCodeListener {
            override fun onClick() {
                EventTracker.noopLoginPhoneClick(ParamValue.phone.value)
                viewModel.sendSms(
                    findViewById<EditText>(R.id.et_phone).text.toString(),
                    1
                )
            }
        })

        findViewById<TextView>(R.id.btn_login).setOnClickListener {
            EventTracker.trackLoginButtonClick(
                ParamValue.phone.value, findViewById<EditText>(R.id.et_phone).text.toString()
            )
            // Both fields are read at click time. Blank values are rejected by LoginVm, which
            // shows a toast.
            viewModel.loginBySms(LoginReq().apply {
                phone = findViewById<EditText>(R.id.et_phone).text.toString()
                verifyCode = findViewById<EditText>(R.id.et_sms).text.toString()
                shenceDto = SensorsTracker.getSaDto()
            })
        }

        // Only true re-enables the button. False or null emissions are ignored, so nothing here
        // disables it.
        viewModel.smsEnabledLiveData.observe(this, Observer<Boolean> { t ->
            if (t == true) {
                findViewById<SmsCodeButton>(R.id.btn_sms).isEnabled = true
            }
        })
    }

    companion object {
        /**
         * Launches through the given Context. A non-Activity context would need
         * FLAG_ACTIVITY_NEW_TASK, which is not added here.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginSmsActivity::class.java))
        }
    }

}
