/*
 * Injects CircleDetailActivity's routed fields from its launch intent: a SerializationService
 * found through ARouter parses the "circle" extra into a Circle, and the "id" extra goes into
 * circleId.
 */
package com.evvomex.circle.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.circle.Circle

class `CircleDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        // The cast throws ClassCastException if inject is given anything other than a
        // CircleDetailActivity.
        val substitute = target as CircleDetailActivity
        if (service != null) {
            substitute.circle = service.parseObject(substitute.intent.getStringExtra("circle"), object : TypeWrapper<Circle>() {}.getType())
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'circle' in class 'CircleDetailActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }

        // The current circleId is passed as the default and used when extras is null, so the field
        // changes only if the intent carries an "id" string.
        substitute.circleId = substitute.intent.extras?.getString("id",substitute.circleId)?:substitute.circleId
    }
}
