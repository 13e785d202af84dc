/*
 * Copies the "targetUserId" string extra into the targetUserId field of a PersonHomeActivity. If
 * the intent has no extras, no such key, or a null value under that key, the field keeps its
 * current value.
 */
package com.evvomex.circle.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PersonHomeActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService =
      ARouter.getInstance().navigation(
        SerializationService::class.java
      )
    val substitute = `object` as PersonHomeActivity
    substitute.targetUserId =
      substitute.intent.extras
        ?.getString("targetUserId", substitute.targetUserId) ?: substitute.targetUserId
  }
}
