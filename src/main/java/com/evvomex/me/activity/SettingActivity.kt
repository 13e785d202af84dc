/*
 * Settings screen reached through the "/me/setting" route. It binds SettingModel into the layout
 * and wires each row to a cache clear, a web page, a navigator screen or logout. initView hands
 * the model to the binding first, then observes updateAvailable, then sets the row listeners. The
 * new-version button gets a listener only after updateAvailable emits true.
 */
package com.evvomex.me.activity

import android.view.View
import app.config2.AppConfig
import app.update.dialog.UpdateDialog
import app.me.databinding.SettingsBaseBinding
import app.navigator.MeNavigator
import app.navigator.WebNavigator
import app.core.common.image.ImageCacheManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.base.base.web.WebViewYc
import com.evvomex.me.R
import com.evvomex.me.viewmodel.SettingModel

/**
 * 设置界面
 */
@Route(path = "/me/setting")
class SettingActivity : BaseDVMActivity<SettingModel, SettingsBaseBinding>() {

    override fun getViewModelInstance(): SettingModel = SettingModel()

    override fun initView() {
        // When binding is null the model is not bound, but the observer and listeners below are
        // still set.
        binding?.also {
            it.setSettingModel(getViewModel())
        }

        observeNewVersion()
        initViews()
    }

    private fun observeNewVersion() {
        getViewModel().updateAvailable.observe(this) {
            // A null or false emission leaves the button without a listener. A later true emission
            // replaces any listener already there rather than adding a second one.
            if (it == true) {
                findViewById<View>(R.id.btn_new_version).setOnClickListener {
                    UpdateDialog().showUpdateDialog(supportFragmentManager, 2)
                }
            }
        }
    }

    private fun initViews() {
        //清除缓存
        findViewById<View>(R.id.btn_clean_memory).setOnClickListener {
            WebViewYc(this).clearMemory()
            ImageCacheManager.instance.clear(application)
            // Setting cacheSize directly makes the bound text show "0M" at once, without measuring
            // the cache again.
            getViewModel().cacheSize.value = "0M"
            showMessage("清除成功")
        }

        //注册，服务协议
        findViewById<View>(R.id.btn_service_police).setOnClickListener {
            WebNavigator.openWeb(AppConfig.userAgreementPath)
        }
        //隐私政策
        findViewById<View>(R.id.btn_privacy_policy).setOnClickListener {
            WebNavigator.openWeb(AppConfig.privacyPolicyPath)
        }
        //关于
        findViewById<View>(R.id.btn_about_us).setOnClickListener {
            // aboutUrl is nullable; when it is null the tap does nothing.
            AppConfig.aboutUrl?.let { WebNavigator.openWeb(it) }
        }
        //消息
        findViewById<View>(R.id.btn_notification_manager).setOnClickListener {
            MeNavigator.toNotificationSettings()
        }

        //账号管理
        findViewById<View>(R.id.btn_account_manager).setOnClickListener {
            MeNavigator.toAccountManager()
        }

        //退出登录
        findViewById<View>(R.id.btn_logout).setOnClickListener {
            //清空webView cache
            WebViewYc(this).clearMemory()
            // WebView memory is cleared here before confirmLogout runs, the same call the cache
            // row makes.
            getViewModel().confirmLogout()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun provideToken(): String {
        return "setting"
    }
}
