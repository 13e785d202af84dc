/*
 * Copies the route's "id" extra into ThemeActivity.themeId when inject is called with that
 * activity; any other target type makes the cast throw.
 */
package com.evvomex.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ThemeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        val substitute = target as ThemeActivity
        // Missing extras or a missing "id" key leave themeId at its current value.
        substitute.themeId = substitute.intent.extras
            ?.getString("id", substitute.themeId)
            ?: substitute.themeId
    }
}
