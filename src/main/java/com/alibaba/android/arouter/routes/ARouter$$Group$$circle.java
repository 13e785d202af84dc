/*
 * Registers twenty-one routes of the circle group in one pass: loadInto puts one fragment and
 * twenty activities into the atlas map passed in. Each entry pairs a path with its destination
 * class, the group name, a map from parameter name to an integer type code, a priority of -1 and
 * an extra value of Integer.MIN_VALUE. Because Map.put replaces the value for a repeated key, a
 * second entry with the same path would silently overwrite the first.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvomex.circle.activity.BlackMemberActivity;
import com.evvomex.circle.activity.CircleDetailActivity;
import com.evvomex.circle.activity.CircleInfoActivity;
import com.evvomex.circle.activity.CircleListActivity;
import com.evvomex.circle.activity.CircleManagerActivity;
import com.evvomex.circle.activity.CircleManagerGeneralActivity;
import com.evvomex.circle.activity.CircleManagerOtherActivity;
import com.evvomex.circle.activity.CircleNotJoinActivity;
import com.evvomex.circle.activity.ContentSecurityActivity;
import com.evvomex.circle.activity.ExitCircleActivity;
import com.evvomex.circle.activity.LimitsManagerActivity;
import com.evvomex.circle.activity.MemberListActivity;
import com.evvomex.circle.activity.MemberManagerActivity;
import com.evvomex.circle.activity.PersonHomeActivity;
import com.evvomex.circle.activity.PublishManagerActivity;
import com.evvomex.circle.activity.SearchActivity;
import com.evvomex.circle.activity.SendBlogActivity;
import com.evvomex.circle.activity.TagBlogListActivity;
import com.evvomex.circle.activity.TagManagerActivity;
import com.evvomex.circle.activity.TempCircleActivity;

import app.circle.home.CircleFragment;

import java.util.Map;

/**
 * The class holds no fields, so all of its work happens in loadInto, which only adds entries to
 * the map it receives.
 */
public class ARouter$$Group$$circle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Type codes are set per parameter: id and source share code 8 while circle uses 11, so circle
    // is declared as a different kind of value from the other two.
    atlas.put("/circle/detail", RouteMeta.build(RouteType.ACTIVITY, CircleDetailActivity.class, "/circle/detail", "circle", new java.util.HashMap<String, Integer>(){{put("id", 8); put("source", 8); put("circle", 11); }}, -1, -2147483648));
    // A fragment route declares no parameters, so the map argument is null.
    atlas.put("/circle/fragment", RouteMeta.build(RouteType.FRAGMENT, CircleFragment.class, "/circle/fragment", "circle", null, -1, -2147483648));
    atlas.put("/circle/list", RouteMeta.build(RouteType.ACTIVITY, CircleListActivity.class, "/circle/list", "circle", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, -2147483648));
    atlas.put("/circle/manager", RouteMeta.build(RouteType.ACTIVITY, CircleManagerActivity.class, "/circle/manager", "circle", new java.util.HashMap<String, Integer>(){{put("source", 8); put("circle", 11); }}, -1, -2147483648));
    // The exit route and the other-manager route below take the same three parameters, id, source
    // and memberId, all with code 8.
    atlas.put("/circle/manager/exit", RouteMeta.build(RouteType.ACTIVITY, ExitCircleActivity.class, "/circle/manager/exit", "circle", new java.util.HashMap<String, Integer>(){{put("id", 8); put("source", 8); put("memberId", 8); }}, -1, -2147483648));
    atlas.put("/circle/manager/info", RouteMeta.build(RouteType.ACTIVITY, CircleInfoActivity.class, "/circle/manager/info", "circle", new java.util.HashMap<String, Integer>(){{put("source", 8); put("circle", 11); }}, -1, -2147483648));
    atlas.put("/circle/manager/limits", RouteMeta.build(RouteType.ACTIVITY, LimitsManagerActivity.class, "/circle/manager/limits", "circle", new java.util.HashMap<String, Integer>(){{put("source", 8); put("circle", 11); }}, -1, -2147483648));
    atlas.put("/circle/manager/limits/publish", RouteMeta.build(RouteType.ACTIVITY, PublishManagerActivity.class, "/circle/manager/limits/publish", "circle", new java.util.HashMap<String, Integer>(){{put("source", 8); put("circle", 11); }}, -1, -2147483648));
    atlas.put("/circle/manager/limits/security", RouteMeta.build(RouteType.ACTIVITY, ContentSecurityActivity.class, "/circle/manager/limits/security", "circle", new java.util.HashMap<String, Integer>(){{put("source", 8); put("circle", 11); }}, -1, -2147483648));
    atlas.put("/circle/manager/member", RouteMeta.build(RouteType.ACTIVITY, MemberManagerActivity.class, "/circle/manager/member", "circle", new java.util.HashMap<String, Integer>(){{put("source", 8); put("circle", 11); }}, -1, -2147483648));
    atlas.put("/circle/manager/member/black", RouteMeta.build(RouteType.ACTIVITY, BlackMemberActivity.class, "/circle/manager/member/black", "circle", new java.util.HashMap<String, Integer>(){{put("source", 8); put("circle", 11); }}, -1, -2147483648));
    atlas.put("/circle/manager/member_list", RouteMeta.build(RouteType.ACTIVITY, MemberListActivity.class, "/circle/manager/member_list", "circle", new java.util.HashMap<String, Integer>(){{put("source", 8); put("circle", 11); }}, -1, -2147483648));
    atlas.put("/circle/manager/other", RouteMeta.build(RouteType.ACTIVITY, CircleManagerOtherActivity.class, "/circle/manager/other", "circle", new java.util.HashMap<String, Integer>(){{put("id", 8); put("source", 8); put("memberId", 8); }}, -1, -2147483648));
    atlas.put("/circle/manager/tag", RouteMeta.build(RouteType.ACTIVITY, TagManagerActivity.class, "/circle/manager/tag", "circle", new java.util.HashMap<String, Integer>(){{put("id", 8); put("source", 8); }}, -1, -2147483648));
    // The atlas key keeps the capital G of managerGeneral while the path stored in the RouteMeta
    // is all lower case, so the two strings are not equal.
    atlas.put("/circle/managerGeneral", RouteMeta.build(RouteType.ACTIVITY, CircleManagerGeneralActivity.class, "/circle/managergeneral", "circle", new java.util.HashMap<String, Integer>(){{put("source", 8); put("circle", 11); }}, -1, -2147483648));
    // Likewise the key /circle/notJoin differs in case from the stored path /circle/notjoin.
    atlas.put("/circle/notJoin", RouteMeta.build(RouteType.ACTIVITY, CircleNotJoinActivity.class, "/circle/notjoin", "circle", new java.util.HashMap<String, Integer>(){{put("id", 8); put("source", 8); put("circle", 11); }}, -1, -2147483648));
    atlas.put("/circle/person/home", RouteMeta.build(RouteType.ACTIVITY, PersonHomeActivity.class, "/circle/person/home", "circle", new java.util.HashMap<String, Integer>(){{put("targetUserId", 8); put("source", 8); }}, -1, -2147483648));
    atlas.put("/circle/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/circle/search", "circle", new java.util.HashMap<String, Integer>(){{put("circleId", 8); put("source", 8); }}, -1, -2147483648));
    // The key and stored path differ in case again; roleType carries code 9 here but code 8 on the
    // tag blog list route, so one parameter name is not held to a single type across routes.
    atlas.put("/circle/sendTopic", RouteMeta.build(RouteType.ACTIVITY, SendBlogActivity.class, "/circle/sendtopic", "circle", new java.util.HashMap<String, Integer>(){{put("id", 8); put("source", 8); put("roleType", 9); put("blogId", 8); }}, -1, -2147483648));
    // With six parameters this is the largest map in the group; tag is the only one with code 11,
    // and the other five use 8.
    atlas.put("/circle/tag/blog/list", RouteMeta.build(RouteType.ACTIVITY, TagBlogListActivity.class, "/circle/tag/blog/list", "circle", new java.util.HashMap<String, Integer>(){{put("tagId", 8); put("id", 8); put("tag", 11); put("source", 8); put("tagName", 8); put("roleType", 8); }}, -1, -2147483648));
    // The temporary-circle route takes only id and source, both with code 8.
    atlas.put("/circle/temp", RouteMeta.build(RouteType.ACTIVITY, TempCircleActivity.class, "/circle/temp", "circle", new java.util.HashMap<String, Integer>(){{put("id", 8); put("source", 8); }}, -1, -2147483648));
  }
}
