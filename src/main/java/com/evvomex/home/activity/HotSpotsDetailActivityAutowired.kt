/*
 * Copies the "id" intent extra into HotSpotsDetailActivity.hotSpotId; when the intent has no
 * extras or no such key, getString's default keeps the current value.
 */
package com.evvomex.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HotSpotsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as HotSpotsDetailActivity
        substitute.hotSpotId = if (substitute.intent.extras == null) substitute.hotSpotId else substitute.intent.extras!!.getString(
                "id",
                substitute.hotSpotId
        )
    }
}
