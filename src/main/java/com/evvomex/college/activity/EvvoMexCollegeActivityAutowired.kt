package com.evvomex.college.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import i.b.a.a.d.a

class `EvvoMexCollegeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = a.c().g(SerializationService::class.java)
    val substitute = target as EvvoMexCollegeActivity
    // Without extras, or without a "tabId" entry, the existing tabId is kept.
    substitute.tabId = if (null == substitute.intent.extras) substitute.tabId else substitute.intent.extras!!.getString("tabId", substitute.tabId)
  }
}
