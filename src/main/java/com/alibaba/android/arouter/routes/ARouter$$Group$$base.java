/*
 * Adds the two web-page activity routes of the base group to the atlas, each with the names and
 * type codes of the parameters it accepts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvomex.common.activity.WebActivity;
import com.evvomex.common.activity.WebThreadActivity;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The inner HashMap is an anonymous subclass filled by its instance initializer; here map
    // carries code 11, unlike source and url, which both use 8.
    atlas.put("/base/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/base/web", "base", new java.util.HashMap<String, Integer>(){{put("source", 8); put("map", 11); put("url", 8); }}, -1, -2147483648));
    atlas.put("/base/web/thread", RouteMeta.build(RouteType.ACTIVITY, WebThreadActivity.class, "/base/web/thread", "base", new java.util.HashMap<String, Integer>(){{put("source", 8); put("url", 8); }}, -1, -2147483648));
  }
}
