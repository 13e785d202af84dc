/*
 * Backs the settings screen. On every resume it refreshes the version label, the image cache size
 * and the update flag. It also runs logout behind a confirmation dialog.
 */
package com.evvomex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import app.config2.UserManager as AccountManager
import app.config2.AppConfig
import app.blog.model.PositionEvent
import org.greenrobot.eventbus.EventBus
import app.info.AppInfo
import app.core.common.image.ImageCacheManager
import app.net.ApiManager
import app.net.api.LoginApi
import com.evvomex.net.base.viewmodel.BaseViewModel

class SettingModel : BaseViewModel() {
    /**
     * Lazy, so the login API is only created when a logout is confirmed.
     */
    private val service by lazy { ApiManager.create(LoginApi::class.java) }
    val versionName = MutableLiveData<String>()

    // 是否有可用版本
    val updateAvailable = MutableLiveData<Boolean>()

    // 图片缓存
    val cacheSize = MutableLiveData<String>()

    fun refreshCacheSize() {
        cacheSize.value = ImageCacheManager.instance.getCacheSize(getApplication())
    }

    fun refreshVersionName() {
        versionName.value = AppInfo.instance.getVersionName()
    }

    fun checkUpdate() {
        // Nothing happens when no update info or version is cached; the flag is only ever set to
        // true here.
        AppConfig.updateInfo?.let { info ->
            info.version?.let { version ->
                val isNewer = AppInfo.instance.isNewerVersion(version)
                if (isNewer) {
                    // 如果是较新的版本，显示可用的更新
                    updateAvailable.value = true
                }
            }
        }
    }

    fun confirmLogout() {
        // After confirmation the stored user is cleared, a PositionEvent with 0 is posted and the
        // screen closes; a failed logout call only shows a toast.
        dialogSure("退出登录将无法使用某些功能？", {
            launch({
                service.logOut()
            }, error = {
                toast(it.displayMessage)
            })
            // 用户确认退出后，执行退出登录操作
            AccountManager.clearUser()
            EventBus.getDefault().post(PositionEvent(0))
            finish()
        })
    }

    /**
     * Runs on each resume so the values reflect changes made while the screen was hidden.
     */
    override fun onResume() {
        super.onResume()
        refreshVersionName()
        refreshCacheSize()
        checkUpdate()
    }
}
