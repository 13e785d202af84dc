/*
 * Fills the atlas with the two activity routes of the app group, each keyed by its path and
 * declaring a single source parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvomex.study.MainActivity;
import com.evvomex.study.StartActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each map value is an integer type code for that parameter; the last argument, -2147483648,
    // equals Integer.MIN_VALUE, and priority is -1.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, -2147483648));
    atlas.put("/app/start", RouteMeta.build(RouteType.ACTIVITY, StartActivity.class, "/app/start", "app", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, -2147483648));
  }
}
