/*
 * Phone-login screen registered at route /login/phone, using the activity_login_phone layout and
 * the "phoneLogin" token. Its btn_other_phone button leads to the SMS-code screen.
 */
package com.evvomex.login.activity

import android.os.Bundle
import android.widget.TextView
import app.login.databinding.FastLoginBindingBase
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.login.R

@Route(path = "/login/phone")
class LoginPhoneActivity : LoginBaseActivity<FastLoginBindingBase>() {

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_phone
    }

    override fun provideToken(): String {
        return "phoneLogin"
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        findViewById<TextView>(R.id.btn_login_fast).setOnClickListener {
            //本机号码一键登录
        }
        // LoginSmsActivity.start opens the SMS screen with an explicit Intent rather than through
        // the /login/sms route.
        findViewById<TextView>(R.id.btn_other_phone).setOnClickListener {
            //使用其他手机号登录
            LoginSmsActivity.start(this)
        }
    }

}
