/*
 * Copies the "id" and "memberId" string extras of the launching intent into an
 * ExitCircleActivity's circleId and memberId. When the intent has no extras or lacks a key, the
 * current field value is kept, since getString returns the given default.
 */
package com.evvomex.circle.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [ExitCircleActivity] from its launching intent.
 */
public class `ExitCircleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(obj: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = obj as ExitCircleActivity
        activity.circleId = if (null == activity.intent.extras) activity.circleId else activity.intent.extras!!.getString("id" ,activity.circleId)
        activity.memberId = if (null == activity.intent.extras) activity.memberId else activity.intent.extras!!.getString("memberId" ,activity.memberId)
    }
}
