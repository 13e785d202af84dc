/*
 * When ARouter injects the activity, this copies the "source" extra of its intent into the
 * pageSource field.
 */
package com.evvomex.base.base.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the @Autowired fields of BaseActivity from its intent's extras. ARouter finds the
 * injector by this name.
 */
public class BaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseActivity substitute = (BaseActivity)target;
    // With no extras, or no "source" key, pageSource keeps the value it already has, because
    // getString returns the given default.
    substitute.pageSource = substitute.getIntent().getExtras() == null ? substitute.pageSource : substitute.getIntent().getExtras().getString("source", substitute.pageSource);
  }
}
