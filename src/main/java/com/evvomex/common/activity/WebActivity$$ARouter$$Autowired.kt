/*
 * Fills WebActivity's autowired fields from its launch intent. The url field keeps its current
 * value when the intent has no extras or no "url" key. The map field is parsed from the "map"
 * string extra as Map<String, String> by ARouter's SerializationService, which is looked up on
 * every inject. Without that service, map stays unset and an error is logged.
 */
package com.evvomex.common.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: WebActivity = target as WebActivity
    substitute.url = if (substitute.getIntent().getExtras() == null) substitute.url else substitute.getIntent().getExtras().getString("url", substitute.url)
    val service = serializationService
    if (null != service) {
      substitute.map = service.parseObject(substitute.getIntent().getStringExtra("map"), object : TypeWrapper<Map<String, String>>() {}.getType())
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'map' in class 'WebActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
