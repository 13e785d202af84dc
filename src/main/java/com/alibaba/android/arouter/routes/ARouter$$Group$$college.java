/*
 * Adds seven routes of the college group to the atlas: six activities for courses and the college
 * page, plus one fragment with no parameters. Each entry is keyed by path and carries its
 * parameter type codes, a priority of -1 and an extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvomex.college.activity.CourseMyActivity;
import com.evvomex.college.activity.CoursePackageBuyActivity;
import com.evvomex.college.activity.CoursePlayTempActivity;
import com.evvomex.college.activity.CoursePlayerActivity;
import com.evvomex.college.activity.CourseRecommendActivity;
import com.evvomex.college.activity.EvvoMexCollegeActivity;

import app.college.home.CollegeHomeFragment;

import java.util.Map;

public class ARouter$$Group$$college implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only route in the group whose extra value is 1 rather than Integer.MIN_VALUE.
    atlas.put("/college/course/my", RouteMeta.build(RouteType.ACTIVITY, CourseMyActivity.class, "/college/course/my", "college", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, 1));
    atlas.put("/college/course/packagebuy", RouteMeta.build(RouteType.ACTIVITY, CoursePackageBuyActivity.class, "/college/course/packagebuy", "college", new java.util.HashMap<String, Integer>(){{put("id", 8); put("source", 8); }}, -1, -2147483648));
    atlas.put("/college/course/play", RouteMeta.build(RouteType.ACTIVITY, CoursePlayerActivity.class, "/college/course/play", "college", new java.util.HashMap<String, Integer>(){{put("id", 8); put("source", 8); }}, -1, -2147483648));
    // The key keeps the capital T of playTemp while the stored path is all lower case, so the two
    // strings differ.
    atlas.put("/college/course/playTemp", RouteMeta.build(RouteType.ACTIVITY, CoursePlayTempActivity.class, "/college/course/playtemp", "college", new java.util.HashMap<String, Integer>(){{put("id", 8); put("source", 8); }}, -1, -2147483648));
    atlas.put("/college/course/recommend", RouteMeta.build(RouteType.ACTIVITY, CourseRecommendActivity.class, "/college/course/recommend", "college", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, -2147483648));
    // As a fragment route it passes null for the parameter map.
    atlas.put("/college/fragment", RouteMeta.build(RouteType.FRAGMENT, CollegeHomeFragment.class, "/college/fragment", "college", null, -1, -2147483648));
    // tabId and source are both declared with code 8.
    atlas.put("/college/evvomex", RouteMeta.build(RouteType.ACTIVITY, EvvoMexCollegeActivity.class, "/college/evvomex", "college", new java.util.HashMap<String, Integer>(){{put("tabId", 8); put("source", 8); }}, -1, -2147483648));
  }
}
