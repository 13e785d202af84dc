/*
 * When ARouter injects PayDialogActivity, product is parsed from the string extra "product"
 * through the SerializationService found at that moment. With no service registered, product keeps
 * its prior value and an error is logged.
 */
package com.evvomex.pay.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import com.evvomex.net.bean.product.Product;

/**
 * Fills the @Autowired fields of PayDialogActivity from its intent's extras. ARouter finds the
 * injector by this name.
 */
public class PayDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each injection and kept in the field, replacing any earlier lookup.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayDialogActivity substitute = (PayDialogActivity)target;
    if (null != serializationService) {
      substitute.product = serializationService.parseObject(substitute.getIntent().getStringExtra("product"), new TypeWrapper<Product>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'product' in class 'PayDialogActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
