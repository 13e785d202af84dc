/*
 * Fills the activity's course id from the launching intent when inject is called with a
 * CoursePackageBuyActivity.
 */
package com.evvomex.college.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the "id" extra into the activity's course id
open class `CoursePackageBuyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw ClassCastException.
        val substitute = target as CoursePackageBuyActivity
        // The field keeps its current value when the intent has no extras, or when the "id" key is
        // absent or null.
        substitute.courseId =
            if (null == substitute.intent.extras) substitute.courseId else substitute.intent.extras!!
                .getString("id", substitute.courseId)
    }
}
