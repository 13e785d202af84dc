/*
 * Registers the four login-flow activity routes, each declaring loginSuccessPath and source with
 * code 8. The phone-binding route also takes bindInfo with code 11, so it expects a different kind
 * of value from the other parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvomex.login.activity.BindPhoneActivity;
import com.evvomex.login.activity.LoginActivity;
import com.evvomex.login.activity.LoginPhoneActivity;
import com.evvomex.login.activity.LoginSmsActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter order inside the map carries no meaning, since a HashMap keeps no insertion order.
    atlas.put("/login/bind/phone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/login/bind/phone", "login", new java.util.HashMap<String, Integer>(){{put("bindInfo", 11); put("loginSuccessPath", 8); put("source", 8); }}, -1, -2147483648));
    atlas.put("/login/home", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/home", "login", new java.util.HashMap<String, Integer>(){{put("loginSuccessPath", 8); put("source", 8); }}, -1, -2147483648));
    atlas.put("/login/phone", RouteMeta.build(RouteType.ACTIVITY, LoginPhoneActivity.class, "/login/phone", "login", new java.util.HashMap<String, Integer>(){{put("loginSuccessPath", 8); put("source", 8); }}, -1, -2147483648));
    atlas.put("/login/sms", RouteMeta.build(RouteType.ACTIVITY, LoginSmsActivity.class, "/login/sms", "login", new java.util.HashMap<String, Integer>(){{put("loginSuccessPath", 8); put("source", 8); }}, -1, -2147483648));
  }
}
