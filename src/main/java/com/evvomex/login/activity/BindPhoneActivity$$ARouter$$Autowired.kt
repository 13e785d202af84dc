/*
 * Fills BindPhoneActivity.bindPhoneInfo from the intent string extra "bindInfo" when inject is
 * called with that activity. It looks up the router's SerializationService and parses the extra
 * into a BindPhoneInfo; without that service it only logs an error and leaves the field as it was.
 */
package com.evvomex.login.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.login.BindPhoneInfo

class `BindPhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        val service = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        serializationService = service
        // Any other target type throws ClassCastException here.
        val substitute = target as BindPhoneActivity
        if (service != null) {
            substitute.bindPhoneInfo = service.parseObject(
                substitute.intent.getStringExtra("bindInfo"),
                object : TypeWrapper<BindPhoneInfo>() {}.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'bindPhoneInfo' in class 'BindPhoneActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
