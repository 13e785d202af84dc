/*
 * Fills PublishManagerActivity.circle from the launching intent. It looks up ARouter's
 * SerializationService and, when one is registered, parses the "circle" string extra into a
 * Circle. Without the service, the field keeps its null default and only an error is logged.
 */
package com.evvomex.circle.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.circle.Circle

class `PublishManagerActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    @Override
    override fun inject(target: Any?) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        // The cast throws a ClassCastException if inject receives any other kind of target.
        val substitute = target as PublishManagerActivity
        if (service != null) {
            substitute.circle = service.parseObject(substitute.intent.getStringExtra("circle"), object : TypeWrapper<Circle>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'circle' in class 'PublishManagerActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }


}
