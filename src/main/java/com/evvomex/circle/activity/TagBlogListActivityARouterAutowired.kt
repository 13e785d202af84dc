/*
 * Fills TagBlogListActivity's routed fields from the launching intent. String fields take their
 * extras when present and otherwise keep their current values. tag is parsed from the "tag" string
 * extra only when a SerializationService is registered; otherwise it keeps its default and an
 * error is logged.
 */
package com.evvomex.circle.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.circle.TagOut

class `TagBlogListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    @Override
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TagBlogListActivity
        // getString returns the given default when the key is missing, and the elvis operator
        // covers an intent with no extras at all.
        substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
        val service = serializationService
        if (service != null) {
            // Whatever parseObject returns replaces the default TagOut. A null result here
            // triggers the tagId fallback in TagBlogListActivity.initData.
            substitute.tag = service.parseObject(substitute.intent.getStringExtra("tag"), object : TypeWrapper<TagOut>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'tag' in class 'TagBlogListActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        substitute.tagId = substitute.intent.extras?.getString("tagId", substitute.tagId) ?: substitute.tagId
        substitute.tagName = substitute.intent.extras?.getString("tagName", substitute.tagName) ?: substitute.tagName
        substitute.roleType = substitute.intent.extras?.getString("roleType", substitute.roleType) ?: substitute.roleType
    }
}
