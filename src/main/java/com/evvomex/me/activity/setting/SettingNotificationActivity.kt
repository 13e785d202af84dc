/*
 * Runs the notification settings screen, with three switches for comment, like and favorite, and
 * do-not-disturb pushes. Each switch writes 1 or 0 into the view model's settingData and calls
 * saveSetting. observeSettings copies loaded settings back into the switches and reveals the
 * custom section, which stays hidden until data arrives. Every resume rechecks whether system
 * notifications are enabled and enables or disables the switches to match.
 */
package com.evvomex.me.activity.setting

import android.graphics.Color
import android.view.View
import app.config2.UserManager
import app.common.ScreenUtils
import app.dialog.MiddleDialog
import app.me.databinding.SettingNotificationBaseBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.me.R
import com.evvomex.me.viewmodel.SettingNotificationVm
import kotlinx.android.synthetic.main.activity_setting_notification.*
import kotlinx.android.synthetic.main.dialog_setting_notification.btn_disturb
import kotlinx.android.synthetic.main.dialog_setting_notification.btn_go_setting
import kotlinx.android.synthetic.main.dialog_setting_notification.btn_thinking

/**
 * 消息通知设置
 */
@Route(path = "/me/setting/notification")
class SettingNotificationActivity :
    BaseDVMActivity<SettingNotificationVm, SettingNotificationBaseBinding>() {

    /**
     * Built on first access, which happens in initView when the button listeners are attached.
     * Because cancelable is false, only its three buttons dismiss it.
     */
    private val dialog: MiddleDialog by lazy {
        MiddleDialog(this, R.layout.dialog_setting_notification, cancelable = false)
    }

    override fun initView() {
        ll_custom.visibility = View.GONE
        //开启消息通知提示
        open_notification.setOnClickListener {
            // When notifications are already on, the dialog offers other choices. When they are
            // off, the tap goes straight to the system settings page.
            if (ScreenUtils.areNotificationsEnabled()) {
                dialog.show()
                // The do-not-disturb button appears only if the mode is not already 1 and a user
                // is logged in. A null settingData counts as not on.
                dialog.btn_disturb.visibility =
                    if (viewModel.settingData.value?.undisturbstatus != 1
                        && UserManager.isLoggedIn()
                    ) View.VISIBLE else View.GONE
            } else
                ScreenUtils.openNotificationSettings(this)
        }
        //去设置
        dialog.btn_go_setting.setOnClickListener {
            ScreenUtils.openNotificationSettings(this)
            dialog.dismiss()
        }
        //开启免打扰
        dialog.btn_disturb.setOnClickListener {
            // Setting the switch fires the sw_disturb listener below, which stores 1 and saves, so
            // the dialog needs no save call of its own.
            sw_disturb.isChecked = true
            dialog.dismiss()
        }
        //暂时保留
        dialog.btn_thinking.setOnClickListener {
            dialog.dismiss()
        }

        //评论通知
        sw_recommend.setOnCheckedChangeListener { _, isChecked ->
            viewModel.settingData.value?.apply {
                // If settingData is still null, the field write is skipped but saveSetting is
                // still called.
                commenstatus = if (isChecked) 1 else 0
            }
            viewModel.saveSetting()
        }
        //赞和收藏推送
        sw_praise.setOnCheckedChangeListener { _, isChecked ->
            viewModel.settingData.value?.apply {
                praisestatus = if (isChecked) 1 else 0
            }
            viewModel.saveSetting()
        }
        //免打扰模式
        sw_disturb.setOnCheckedChangeListener { _, isChecked ->
            viewModel.settingData.value?.apply {
                undisturbstatus = if (isChecked) 1 else 0
            }
            viewModel.saveSetting()
        }
        observeSettings()
    }

    override fun getLayoutId() = R.layout.activity_setting_notification

    override fun getViewModelInstance() = SettingNotificationVm()

    /**
     * 监听设置
     */
    fun observeSettings() {
        // Assigning isChecked fires the listeners from initView whenever a value actually changes,
        // so a change here also reaches saveSetting.
        viewModel.settingData.observe(this) {
            ll_custom.visibility = View.VISIBLE
            sw_recommend.isChecked = it.commenstatus == 1
            sw_praise.isChecked = it.praisestatus == 1
            sw_disturb.isChecked = it.undisturbstatus == 1
        }
    }

    /**
     * 刷新消息通知状态
     */
    fun refreshNotificationStatus() {
        // Rechecked on each resume, so returning from the system settings page updates the text
        // and switch states.
        if (ScreenUtils.areNotificationsEnabled()) {
            notification_status.text = "已开启"
            open_tip.text = "重要消息将及时通知你"
            open_tip.setTextColor(Color.parseColor("#999999"))
            sw_recommend.isEnabled = true
            sw_praise.isEnabled = true
            sw_disturb.isEnabled = true
        } else {
            notification_status.text = "已关闭"
            open_tip.text = "你可能错过重要资讯通知，点击开启消息通知"
            open_tip.setTextColor(Color.parseColor("#d0242e"))
            sw_recommend.isEnabled = false
            sw_praise.isEnabled = false
            sw_disturb.isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        refreshNotificationStatus()
    }
}
