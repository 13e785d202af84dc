/*
 * Gives ARouter its interceptor classes keyed by priority; LoginInterceptor is the only one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import app.route.guard.LoginInterceptor;

import java.util.Map;

/**
 * Interceptors by priority; each navigation that is not a green channel passes through them.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // ARouter's interceptor map refuses two classes with the same priority, so another interceptor
    // needs a different key.
    interceptors.put(1, LoginInterceptor.class);
  }
}
