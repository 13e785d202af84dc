/*
 * Copies launch arguments from the activity's intent extras into its fields when ARouter injects
 * it, each under a key equal to the field's name. A field keeps the value it already holds when
 * the intent has no extras or lacks that key, so whatever the field starts with acts as its
 * default.
 */
package com.evvomex.search.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the @Autowired fields of SearchHomeActivity from its intent's extras. ARouter finds the
 * injector by this name.
 */
public class SearchHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchHomeActivity substitute = (SearchHomeActivity)target;
    // The extras are checked for null before getString, since calling it on a missing bundle would
    // throw; getString with a default then keeps the field when the key is absent or maps to null.
    substitute.circleId = substitute.getIntent().getExtras() == null ? substitute.circleId : substitute.getIntent().getExtras().getString("circleId", substitute.circleId);
    substitute.circleName = substitute.getIntent().getExtras() == null ? substitute.circleName : substitute.getIntent().getExtras().getString("circleName", substitute.circleName);
    substitute.themeId = substitute.getIntent().getExtras() == null ? substitute.themeId : substitute.getIntent().getExtras().getString("themeId", substitute.themeId);
    // The boolean uses getBooleanExtra, which returns the given default when the intent carries no
    // extras, so it needs no separate null check.
    substitute.isCourseTab = substitute.getIntent().getBooleanExtra("isCourseTab", substitute.isCourseTab);
    substitute.keyword = substitute.getIntent().getExtras() == null ? substitute.keyword : substitute.getIntent().getExtras().getString("keyword", substitute.keyword);
    substitute.tagId = substitute.getIntent().getExtras() == null ? substitute.tagId : substitute.getIntent().getExtras().getString("tagId", substitute.tagId);
    substitute.tagSource = substitute.getIntent().getExtras() == null ? substitute.tagSource : substitute.getIntent().getExtras().getString("tagSource", substitute.tagSource);
  }
}
