/*
 * Fills CouponSelectActivity from its launch intent when ARouter injects it. couponScopeType comes
 * straight from the Serializable extra "type", and selectedCoupon is parsed from the string extra
 * "coupon" by the SerializationService ARouter finds. The scope type is set whether or not a
 * service exists.
 */
package com.evvomex.pay.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import com.evvomex.net.bean.coupon.Coupon;
import com.evvomex.net.bean.en.CouponScopeType;

/**
 * Fills the @Autowired fields of CouponSelectActivity from its intent's extras. ARouter finds the
 * injector by this name.
 */
public class CouponSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponSelectActivity substitute = (CouponSelectActivity)target;
    // Null when the extra is absent; an extra of another type makes this cast throw.
    substitute.couponScopeType = (CouponScopeType) substitute.getIntent().getSerializableExtra("type");
    if (null != serializationService) {
      substitute.selectedCoupon = serializationService.parseObject(substitute.getIntent().getStringExtra("coupon"), new TypeWrapper<Coupon>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'selectedCoupon' in class 'CouponSelectActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
