/*
 * Holds the user's push notification settings. They are fetched on creation only when someone is
 * logged in and exposed through settingData. Saving sends the whole object back.
 */
package com.evvomex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import app.config2.UserManager as AccountManager
import app.net.ApiManager
import app.net.api.UserApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.login.NotificationSetting

class SettingNotificationVm : BaseViewModel() {
    private val repository = ApiManager.create(UserApi::class.java)
    val settingData = MutableLiveData<NotificationSetting>()

    fun loadNotificationSetting() {
        // Logged-out users skip the fetch, leaving settingData null, which turns
        // pushNotificationSetting into a no-op.
        if (AccountManager.isLoggedIn()) {
            launch(
                {
                    repository.getPushMsgSetting()
                },
                {
                    settingData.value = it
                }
            )
        }
    }

    fun saveSetting() {
        pushNotificationSetting()
    }

    fun pushNotificationSetting() {
        // Sends the current object unchanged; nothing is sent while settingData is still null.
        settingData.value?.let {
            launch(
                {
                    repository.setPushMsgSetting(it)
                }
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadNotificationSetting()
    }
}
