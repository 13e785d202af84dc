/*
 * Fills CoursePlayTempActivity.courseId from the intent's "id" string extra. The field keeps its
 * current value when the intent has no extras or the key is absent.
 */
package com.evvomex.college.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CoursePlayTempActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CoursePlayTempActivity
        substitute.run {
            courseId = intent.extras?.getString("id", courseId) ?: courseId
        }
    }

}
