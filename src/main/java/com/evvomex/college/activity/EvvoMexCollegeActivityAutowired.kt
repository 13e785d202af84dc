/*
 * Copies route parameters into EvvoMexCollegeActivity. inject reads the "tabId" string extra from
 * the launching intent. It keeps the existing tabId when there are no extras or the key is
 * missing.
 */
package com.evvomex.college.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EvvoMexCollegeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as EvvoMexCollegeActivity
    substitute.tabId = if (null == substitute.intent.extras) substitute.tabId else substitute.intent.extras!!.getString("tabId", substitute.tabId)
  }
}
