/*
 * Fills WebThreadActivity's autowired url from the "url" intent extra, keeping the current value
 * when the extras or the key are absent. The serialization service is looked up on each inject but
 * is never used.
 */
package com.evvomex.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebThreadActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: WebThreadActivity = target as WebThreadActivity
    substitute.url = if (substitute.getIntent().getExtras() == null) substitute.url else substitute.getIntent().getExtras().getString("url", substitute.url)
  }
}
