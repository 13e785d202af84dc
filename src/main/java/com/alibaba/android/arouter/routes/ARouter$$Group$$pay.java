/*
 * Puts the /pay routes into the group map in the same form as the /me group; only the temporary
 * order and the order confirmation carry extra 1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvomex.pay.activity.CouponSelectActivity;
import com.evvomex.pay.activity.OrderConfirmActivity;
import com.evvomex.pay.activity.OrderTempActivity;
import com.evvomex.pay.activity.PayDialogActivity;

import java.util.Map;

/**
 * "orderPageInfo" on /pay/dialogorder comes from BasePayActivity, the parent of PayDialogActivity.
 */
public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "coupon" is an object (11) that goes through the SerializationService, "type" is
    // Serializable (9), and "source" is a string.
    atlas.put("/pay/couponselect", RouteMeta.build(RouteType.ACTIVITY, CouponSelectActivity.class, "/pay/couponselect", "pay", new java.util.HashMap<String, Integer>(){{put("coupon", 11); put("source", 8); put("type", 9); }}, -1, -2147483648));
    atlas.put("/pay/dialogorder", RouteMeta.build(RouteType.ACTIVITY, PayDialogActivity.class, "/pay/dialogorder", "pay", new java.util.HashMap<String, Integer>(){{put("product", 11); put("source", 8); put("orderPageInfo", 11); }}, -1, -2147483648));
    // All five extras of the temporary order are strings (8), the ids included.
    atlas.put("/pay/order/temp", RouteMeta.build(RouteType.ACTIVITY, OrderTempActivity.class, "/pay/order/temp", "pay", new java.util.HashMap<String, Integer>(){{put("orderType", 8); put("id", 8); put("source", 8); put("type", 8); put("couponId", 8); }}, -1, 1));
    // orderPageInfo is an object (11) here, as on /pay/dialogorder, so both routes pass it the
    // same way.
    atlas.put("/pay/orderconfirm", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmActivity.class, "/pay/orderconfirm", "pay", new java.util.HashMap<String, Integer>(){{put("source", 8); put("couponId", 8); put("orderPageInfo", 11); }}, -1, 1));
  }
}
