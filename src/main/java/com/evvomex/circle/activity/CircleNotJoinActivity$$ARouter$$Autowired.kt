/*
 * Copies values from the launching intent into a CircleNotJoinActivity. inject looks up ARouter's
 * SerializationService, casts the target and sets circleId from the "id" extra. It then parses the
 * "circle" extra string into a Circle through that service.
 */
package com.evvomex.circle.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.evvomex.net.bean.circle.Circle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [CircleNotJoinActivity] from its launching intent.
 */
public class `CircleNotJoinActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CircleNotJoinActivity
        // getString with a default returns the current circleId when the "id" key is absent, so
        // the field keeps its prior value whether extras are missing entirely or only lack that
        // key.
        substitute.circleId = if (null == substitute.intent.extras) substitute.circleId else substitute.intent.extras!!.getString("id", substitute.circleId)
        // With no SerializationService registered, circle keeps its prior value and only an error
        // log entry is written.
        serializationService?.let { substitute.circle = it.parseObject<Circle>(substitute.intent.getStringExtra("circle"), object : TypeWrapper<Circle>() {}.type) } ?: let { Log.e("ARouter::", "You want automatic inject the field 'circleDetail' in class 'CircleNotJoinActivity' , then you should implement 'SerializationService' to support object auto inject!") }
    }
}
