/*
 * Fills OrderConfirmActivity's route fields from its launching intent. orderPageInfo arrives as a
 * string extra and is parsed into OrderPageInfo through the SerializationService obtained from
 * ARouter; couponId is copied as a plain string. inject has to run before the activity reads these
 * fields, for example in getViewModelInstance.
 */
package com.evvomex.pay.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.order.OrderPageInfo

public class `OrderConfirmActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as OrderConfirmActivity
    // Without a SerializationService the error is logged and the field keeps its current value.
    substitute.orderPageInfo = substitute.intent.getStringExtra("orderPageInfo").let { if (null != serializationService) {serializationService?.parseObject(it, object : TypeWrapper<OrderPageInfo>() {}.type)} else {
      Log.e("ARouter::", "You want automatic inject the field 'orderPageInfo' in class 'OrderConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!")
      substitute.orderPageInfo
    }}

    // The existing value is kept when the intent has no extras bundle or when the key is absent.
    substitute.couponId = substitute.intent.extras?.getString("couponId", substitute.couponId) ?: substitute.couponId
  }
}
