/*
 * Copies the "loginSuccessPath" string extra from the target activity's intent into
 * LoginBaseActivity's companion field. The current value is kept when the intent has no extras or
 * lacks that key.
 */
package com.evvomex.login.activity

import android.app.Activity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginBaseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: Activity =
            target as LoginBaseActivity<*>
        LoginBaseActivity.loginSuccessPath = if (substitute.intent.extras == null) LoginBaseActivity.loginSuccessPath else substitute.intent.extras!!.getString(
            "loginSuccessPath", LoginBaseActivity.loginSuccessPath
        )
    }
}
