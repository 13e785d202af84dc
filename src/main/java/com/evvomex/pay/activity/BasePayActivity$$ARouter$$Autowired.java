/*
 * Sets BasePayActivity.orderPageInfo from the string extra "orderPageInfo" when ARouter injects
 * the activity, parsing it with whatever SerializationService ARouter can find. Without a service,
 * the field keeps its previous value and an error goes to the log.
 */
package com.evvomex.pay.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import com.evvomex.net.bean.order.OrderPageInfo;

/**
 * Fills the @Autowired fields of BasePayActivity from its intent's extras. ARouter finds the
 * injector by this name.
 */
public class BasePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BasePayActivity substitute = (BasePayActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps OrderPageInfo as the target type for parsing.
      substitute.orderPageInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("orderPageInfo"), new TypeWrapper<OrderPageInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'orderPageInfo' in class 'BasePayActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
