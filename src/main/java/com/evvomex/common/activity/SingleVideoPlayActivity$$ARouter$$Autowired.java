/*
 * When ARouter injects the activity, this copies the video's id, the circle id, the inCircle flag
 * and the role type from its intent's extras into its fields.
 */
package com.evvomex.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import com.evvomex.net.bean.en.RoleType;

/**
 * Fills the @Autowired fields of SingleVideoPlayActivity from its intent's extras. ARouter finds the
 * injector by this name.
 */
public class SingleVideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SingleVideoPlayActivity substitute = (SingleVideoPlayActivity)target;
    // The "id" extra fills videoId; it keeps its value when the extra is missing.
    substitute.videoId = substitute.getIntent().getExtras() == null ? substitute.videoId : substitute.getIntent().getExtras().getString("id", substitute.videoId);
    substitute.circleId = substitute.getIntent().getExtras() == null ? substitute.circleId : substitute.getIntent().getExtras().getString("circleId", substitute.circleId);
    // getIntExtra returns the field's current value when "inCircle" is missing, so the field keeps
    // it.
    substitute.inCircle = substitute.getIntent().getIntExtra("inCircle", substitute.inCircle);
    // Read whether or not there are extras. When "roleType" is absent, the cast gives null and the
    // field becomes null.
    substitute.roleType = (RoleType) substitute.getIntent().getSerializableExtra("roleType");
  }
}
