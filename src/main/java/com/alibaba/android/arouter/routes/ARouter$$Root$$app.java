/*
 * Maps each group name to its group class. ARouter creates a group's class and calls its loadInto
 * only when a path in that group is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups by name; ARouter loads a group the first time one of its paths is built.
 * The "arouter" group is arouter-api's own, listed by its ARouter$$Root$$arouterapi.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each route's group argument must equal the key its class is listed under here; a path whose
    // group has no key cannot be found.
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("base", ARouter$$Group$$base.class);
    routes.put("circle", ARouter$$Group$$circle.class);
    routes.put("college", ARouter$$Group$$college.class);
    routes.put("file", ARouter$$Group$$file.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    // Lookup is by name, so the order of these puts does not matter.
    routes.put("me", ARouter$$Group$$me.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("video", ARouter$$Group$$video.class);
  }
}
