/*
 * Copies the "id" and "memberId" string extras from the intent into CircleManagerOtherActivity's
 * fields. A missing bundle or a missing key leaves the field's current value in place.
 */
package com.evvomex.circle.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CircleManagerOtherActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as CircleManagerOtherActivity
        // getString's second argument is the fallback, so an absent "id" key keeps the existing
        // circleId, which is null by default.
        target.circleId = if (null == target.intent.getExtras())
            target.circleId else target.intent.getExtras()!!.getString("id",
            target.circleId)
        target.memberId = if (null == target.intent.getExtras())
            target.memberId else target.intent.getExtras()!!.getString("memberId",
            target.memberId)
    }
}
