/*
 * Fills the circle field of a MemberListActivity from its launch intent. inject asks ARouter for a
 * SerializationService, then uses it to parse the "circle" string extra into a Circle. If no such
 * service is registered, circle is left untouched and only an error is logged.
 */
package com.evvomex.circle.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.circle.Circle

class `MemberListActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService =
      ARouter.getInstance().navigation(
        SerializationService::class.java
      )
    // A MemberManagerActivity also passes this cast, being a subclass; any other type fails here.
    val substitute = `object` as MemberListActivity
    if (null != serializationService) {
      substitute.circle =
        serializationService!!.parseObject(
          substitute.intent.getStringExtra("circle"),
          object : TypeWrapper<Circle?>() {}.type
        ) as Circle?
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'circle' in class 'MemberListActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
