/*
 * Copies the "id" intent extra into CoursePlayerActivity.courseId when the launching intent has
 * extras, and keeps the field's current value when there are no extras or no such key.
 */
package com.evvomex.college.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CoursePlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CoursePlayerActivity
        substitute.courseId = if (null == substitute.intent.extras) {
            substitute.courseId
        } else {
            substitute.intent.extras!!.getString("id", substitute.courseId)
        }
    }
}
