/*
 * Subclasses JCommonService unchanged, giving JPush a service class inside this app.
 */
package com.evvomex.base.jpush

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
