/*
 * Copies route extras into SendBlogActivity: "id" into topicId, "blogId" into blogId and a
 * serializable "roleType" into roleType. A missing extra leaves that field at its current default
 * value.
 */
package com.evvomex.circle.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.en.RoleType

class `SendBlogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SendBlogActivity
        // The getString default together with the elvis operator keeps topicId unchanged when
        // extras are null.
        substitute.topicId =
            substitute.intent.extras?.getString("id", substitute.topicId) ?: substitute.topicId
        substitute.blogId =
            substitute.intent.extras?.getString("blogId", substitute.blogId) ?: substitute.blogId
        (substitute.intent.getSerializableExtra("roleType") as RoleType?)?.let {
            substitute.roleType = it
        }
    }
}
