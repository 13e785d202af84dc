/*
 * Maps the full name of the SerializationService interface to the same RouteMeta that
 * /service/json has in the service group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import app.json.JsonSerializationService;

import java.util.Map;

/**
 * Providers by the service interface they are looked up with: navigation(SerializationService.class)
 * finds the JSON service that withObject and the injectors of object fields use.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key must be the interface's exact class name, because a lookup by class searches under
    // that name.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/service/json", "service", null, -1, -2147483648));
  }
}
