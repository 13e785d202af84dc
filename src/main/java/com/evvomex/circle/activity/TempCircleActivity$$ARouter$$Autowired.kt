/*
 * Copies the "id" extra of the intent that opened a TempCircleActivity into its circleId field,
 * through ARouter's ISyringe hook. If there are no extras or no "id" key, the existing value
 * stays. A wrong object type fails the cast.
 */
package com.evvomex.circle.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TempCircleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as TempCircleActivity
        substitute.circleId =
            if (substitute.intent.extras == null) substitute.circleId else substitute.intent.extras!!.getString(
                "id",
                substitute.circleId
            )
    }
}
