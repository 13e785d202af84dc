/*
 * loadInto puts the /me routes into the map that ARouter builds the group from. Each
 * RouteMeta.build takes the route type, the target class, the path, the group, the extras' type
 * codes by key, the priority (-1 on every route here) and the extra. The map key repeats the path,
 * and every group argument is "me", which has to match the key this class is listed under in
 * ARouter$$Root$$app. Routes not marked 1 carry -2147483648, which is Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvomex.me.activity.FeedbackActivity;
import com.evvomex.me.activity.FeedbackWebActivity;
import com.evvomex.me.activity.InviteFriendActivity;
import com.evvomex.me.activity.InvoiceActivity;
import com.evvomex.me.activity.MessageListActivity;
import com.evvomex.me.activity.MyAccountActivity;
import com.evvomex.me.activity.MyCollectActivity;
import com.evvomex.me.activity.MyCouponActivity;
import com.evvomex.me.activity.MyOrderActivity;
import com.evvomex.me.activity.OrderDetailActivity;
import com.evvomex.me.activity.PersonalDataActivity;
import com.evvomex.me.activity.SettingActivity;
import com.evvomex.me.activity.VipRenewActivity;
import com.evvomex.me.activity.setting.SettingNotificationActivity;

import app.me.MeFragment;

import java.util.Map;

/**
 * The @Route paths under /me. Extra 1 marks the routes that LoginInterceptor keeps from a user who
 * is not signed in.
 */
public class ARouter$$Group$$me implements IRouteGroup {
  /**
   * ARouter passes in its shared map; putting a path that is already there replaces the earlier
   * entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In ARouter's TypeKind order, 8 is a string; nearly every activity here takes one string,
    // "source".
    atlas.put("/me/collect", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/me/collect", "me", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, 1));
    atlas.put("/me/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/me/feedback", "me", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, 1));
    // The web feedback page is unmarked, while /me/feedback above is marked 1.
    atlas.put("/me/feedback/web", RouteMeta.build(RouteType.ACTIVITY, FeedbackWebActivity.class, "/me/feedback/web", "me", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, -2147483648));
    // The only fragment route gives null for its extras' types, so no key is typed for it.
    atlas.put("/me/fragment", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/me/fragment", "me", null, -1, -2147483648));
    atlas.put("/me/invite/friend", RouteMeta.build(RouteType.ACTIVITY, InviteFriendActivity.class, "/me/invite/friend", "me", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, 1));
    atlas.put("/me/invoice", RouteMeta.build(RouteType.ACTIVITY, InvoiceActivity.class, "/me/invoice", "me", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, -2147483648));
    atlas.put("/me/message", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/me/message", "me", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, 1));
    atlas.put("/me/myaccount", RouteMeta.build(RouteType.ACTIVITY, MyAccountActivity.class, "/me/myaccount", "me", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, 1));
    atlas.put("/me/mycoupon", RouteMeta.build(RouteType.ACTIVITY, MyCouponActivity.class, "/me/mycoupon", "me", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, 1));
    atlas.put("/me/myorder", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/me/myorder", "me", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, 1));
    // 11 is ARouter's object kind, which passes "order" through the registered
    // SerializationService as JSON; "id" and "source" are strings.
    atlas.put("/me/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/me/order/detail", "me", new java.util.HashMap<String, Integer>(){{put("id", 8); put("source", 8); put("order", 11); }}, -1, 1));
    atlas.put("/me/personaldata", RouteMeta.build(RouteType.ACTIVITY, PersonalDataActivity.class, "/me/personaldata", "me", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, 1));
    // Settings and its notification page are unmarked, like the invoice and renewal pages.
    atlas.put("/me/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/me/setting", "me", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, -2147483648));
    atlas.put("/me/setting/notification", RouteMeta.build(RouteType.ACTIVITY, SettingNotificationActivity.class, "/me/setting/notification", "me", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, -2147483648));
    atlas.put("/me/vip/renew", RouteMeta.build(RouteType.ACTIVITY, VipRenewActivity.class, "/me/vip/renew", "me", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, -2147483648));
  }
}
