/*
 * Copies the "circleId" string extra into SearchActivity.circleId. The current value is kept when
 * the extras or the key are missing. The serialization service is fetched but not used for this
 * plain string.
 */
package com.evvomex.circle.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    @Override
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchActivity
        substitute.circleId = substitute.intent.extras?.getString("circleId", substitute.circleId) ?: substitute.circleId
    }
}
