/*
 * Registers /video/play for the single-video player; id, circleId and source are strings (8).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvomex.common.activity.SingleVideoPlayActivity;

import java.util.Map;

/**
 * The route has the default priority -1 and the unmarked extra Integer.MIN_VALUE, like most routes
 * in the other groups.
 */
public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "inCircle" is an int (3) and "roleType" an enum, so Serializable (9).
    atlas.put("/video/play", RouteMeta.build(RouteType.ACTIVITY, SingleVideoPlayActivity.class, "/video/play", "video", new java.util.HashMap<String, Integer>(){{put("id", 8); put("circleId", 8); put("source", 8); put("roleType", 9); put("inCircle", 3); }}, -1, -2147483648));
  }
}
