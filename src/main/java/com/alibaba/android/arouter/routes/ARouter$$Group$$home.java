/*
 * Adds the home group's five routes to the atlas: one fragment with no parameters and four
 * activities, two of which take an id besides source. Every entry uses priority -1 and extra value
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvomex.home.activity.HotSpotsDetailActivity;
import com.evvomex.home.activity.HotSpotsListActivity;
import com.evvomex.home.activity.ThemeActivity;
import com.evvomex.home.activity.VipCenterActivity;

import home.ui.HomeFragment;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path and destination differ in naming: /home/column resolves to ThemeActivity.
    atlas.put("/home/column", RouteMeta.build(RouteType.ACTIVITY, ThemeActivity.class, "/home/column", "home", new java.util.HashMap<String, Integer>(){{put("id", 8); put("source", 8); }}, -1, -2147483648));
    atlas.put("/home/fragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/fragment", "home", null, -1, -2147483648));
    // The hot-spot detail route needs an id, while the list route below declares only source.
    atlas.put("/home/hot/detail", RouteMeta.build(RouteType.ACTIVITY, HotSpotsDetailActivity.class, "/home/hot/detail", "home", new java.util.HashMap<String, Integer>(){{put("id", 8); put("source", 8); }}, -1, -2147483648));
    atlas.put("/home/hotlist", RouteMeta.build(RouteType.ACTIVITY, HotSpotsListActivity.class, "/home/hotlist", "home", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, -2147483648));
    atlas.put("/home/vipcenter", RouteMeta.build(RouteType.ACTIVITY, VipCenterActivity.class, "/home/vipcenter", "home", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, -2147483648));
  }
}
