/*
 * Registers the file-preview activity route, which declares three parameters, fileName, source and
 * url, each with type code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvomex.common.activity.PreviewActivity;

import java.util.Map;

public class ARouter$$Group$$file implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority is -1 and the extra value Integer.MIN_VALUE.
    atlas.put("/file/preview", RouteMeta.build(RouteType.ACTIVITY, PreviewActivity.class, "/file/preview", "file", new java.util.HashMap<String, Integer>(){{put("fileName", 8); put("source", 8); put("url", 8); }}, -1, -2147483648));
  }
}
