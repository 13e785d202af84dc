/*
 * Registers the account group's only route: loadInto adds one activity entry, keyed by its path,
 * to the atlas map it is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvomex.me.activity.AccountManagerActivity;

import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike most entries in this document, the last argument here is 1 rather than
    // Integer.MIN_VALUE.
    atlas.put("/account/manager", RouteMeta.build(RouteType.ACTIVITY, AccountManagerActivity.class, "/account/manager", "account", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, 1));
  }
}
