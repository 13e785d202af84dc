/*
 * Copies four string extras from OrderTempActivity's intent into its fields: "id", "orderType"
 * into orderTypeCode, "type" into sourceType, and "couponId". Each field keeps its current value
 * when the extra is absent.
 */
package com.evvomex.pay.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `OrderTempActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as OrderTempActivity
    // getString with a default returns the field's current value when the key is missing, and the
    // elvis operator covers an intent that has no extras bundle at all.
    substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id

    substitute.orderTypeCode = substitute.intent.extras?.getString("orderType", substitute.orderTypeCode) ?: substitute.orderTypeCode

    substitute.sourceType = substitute.intent.extras?.getString("type", substitute.sourceType) ?: substitute.sourceType

    substitute.couponId = substitute.intent.extras?.getString("couponId", substitute.couponId) ?: substitute.couponId
  }
}
