/*
 * Copies the "circle" intent extra into a ContentSecurityActivity by parsing the string with
 * ARouter's SerializationService. The service is looked up on every inject call before the target
 * is cast and filled.
 */
package com.evvomex.circle.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.evvomex.net.bean.circle.Circle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [ContentSecurityActivity] from its launching intent.
 */
public class `ContentSecurityActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ContentSecurityActivity
        // With no SerializationService registered, circle keeps its prior value and only an error
        // log entry is written.
        serializationService?.let { substitute.circle = it.parseObject<Circle>(substitute.intent.getStringExtra("circle"), object : TypeWrapper<Circle>() {}.type) } ?: let { Log.e("ARouter::", "You want automatic inject the field 'circle' in class 'ContentSecurityActivity' , then you should implement 'SerializationService' to support object auto inject!") }
    }
}
