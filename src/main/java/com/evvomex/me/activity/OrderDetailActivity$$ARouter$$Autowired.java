/*
 * Copies launch arguments into OrderDetailActivity when ARouter injects it: orderInfo is parsed
 * from the string extra "order" by whatever SerializationService ARouter finds, and orderId comes
 * from the "id" string extra.
 */
package com.evvomex.me.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import com.evvomex.net.bean.order.Order;

/**
 * Fills the @Autowired fields of OrderDetailActivity from its intent's extras. ARouter finds the
 * injector by this name.
 */
public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps Order as the generic target type at run time.
      substitute.orderInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("order"), new TypeWrapper<Order>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'orderInfo' in class 'OrderDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // With no extras bundle or no "id" key, the field keeps its current value.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("id", substitute.orderId);
  }
}
