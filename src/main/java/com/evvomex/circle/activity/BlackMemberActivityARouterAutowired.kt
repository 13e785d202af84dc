/*
 * Fills BlackMemberActivity.circle from the intent's "circle" string extra. It asks ARouter for a
 * SerializationService and parses the string into a Circle, and the anonymous TypeWrapper subclass
 * carries the nullable generic type. With no service registered the field is left as it was and an
 * error is logged. inject must run before the activity reads circle.
 */
package com.evvomex.circle.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.circle.Circle

class `BlackMemberActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any) {
        // The lookup runs on every inject call, so the field holds only the latest result.
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than BlackMemberActivity throws ClassCastException here.
        val substitute = target as BlackMemberActivity
        if (null != serializationService) {
            substitute.circle = serializationService!!.parseObject(
                substitute.intent.getStringExtra("circle"),
                object :
                    TypeWrapper<Circle?>() {}.type
            )
            return
        }
        Log.e(
            "ARouter::",
            "You want automatic inject the field 'circle' in class 'BlackMemberActivity' , then you should implement 'SerializationService' to support object auto inject!"
        )
    }
}
