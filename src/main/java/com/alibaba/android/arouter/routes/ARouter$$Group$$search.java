/*
 * Puts the single /search route into the group map; the hash map's key order carries no meaning,
 * because lookup is by key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvomex.search.activity.SearchHomeActivity;

import java.util.Map;

/**
 * The extra is Integer.MIN_VALUE, so this route is unmarked, unlike the routes marked 1 in the /me
 * group.
 */
public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "isCourseTab" is the one boolean (type code 0); the others are strings (8).
    atlas.put("/search/home", RouteMeta.build(RouteType.ACTIVITY, SearchHomeActivity.class, "/search/home", "search", new java.util.HashMap<String, Integer>(){{put("tagId", 8); put("themeId", 8); put("circleId", 8); put("isCourseTab", 0); put("source", 8); put("keyword", 8); put("circleName", 8); put("tagSource", 8); }}, -1, -2147483648));
  }
}
