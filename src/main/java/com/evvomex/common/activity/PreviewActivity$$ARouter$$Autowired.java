/*
 * When ARouter injects the activity, this copies the "url" and "fileName" extras of its intent
 * into the fields of the same names.
 */
package com.evvomex.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the @Autowired fields of PreviewActivity from its intent's extras. ARouter finds the
 * injector by this name.
 */
public class PreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewActivity substitute = (PreviewActivity)target;
    // Each field keeps its current value when the intent has no extras or lacks that key.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.fileName = substitute.getIntent().getExtras() == null ? substitute.fileName : substitute.getIntent().getExtras().getString("fileName", substitute.fileName);
  }
}
