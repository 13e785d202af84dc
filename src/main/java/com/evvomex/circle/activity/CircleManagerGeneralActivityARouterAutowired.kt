/*
 * Injects CircleManagerGeneralActivity.circle by parsing the "circle" string extra through
 * ARouter's SerializationService. When no service is found, it logs an error and leaves the field
 * unchanged.
 */
package com.evvomex.circle.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.circle.Circle

class `CircleManagerGeneralActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as CircleManagerGeneralActivity
        if (null != serializationService) {
            // TypeWrapper's anonymous subclass supplies the full generic Circle? type to
            // parseObject.
            target.circle = serializationService!!.parseObject(target.intent.getStringExtra("circle"), object : TypeWrapper<Circle?>() {}.getType())
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'circle' in class 'CircleManagerGeneralActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
