/*
 * Runs the splash screen and starts the SDKs only after the user accepts the privacy dialog, then
 * hands off to MainActivity. onCreate reports whether notifications are enabled, closes a
 * duplicate instance, and registers the app with WeChat. initView binds the view model and
 * subscribes to its events. A true skipPrivacyEvent shows the consent dialog, screenImage reveals
 * the ad image, and navigateEvent launches MainActivity and sets mainReady so that onStop finishes
 * this screen. Accepting the dialog saves hostUrl, runs initSdks, and then reports the consent to
 * the view model.
 */
package com.evvomex.study

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.drarelia.android.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.evvomex.base.BaseApp
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.study.viewmodel.StartActivityVm

import app.config2.AppConfig
import app.ui.text.ClickableTextSpan
import app.track.event.EventTracker
import app.track.event.SensorsTracker
import app.dialog.MiddleDialog
import app.common.SpUtils
import app.start.binding.StartBinding

/**
 * 开屏Activity路由
 */
@Route(path = "/app/start")
class StartActivity : BaseDVMActivity<StartActivityVm, StartBinding>() {
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, StartActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set after MainActivity has been launched, so the next onStop closes this splash instead of
     * leaving it in the back stack.
     */
    private var mainReady = false

    /**
     * Built lazily on first use, because the dialog is needed only when consent is requested.
     */
    private val privacyDialog: MiddleDialog by lazy {
        MiddleDialog(this, R.layout.dialog_privacy)
    }

    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_start
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun initView() {
        mBinding?.viewModel = mViewModel

        //观察ViewModel事件
        observeViewModel()
    }

    fun initData() {

    }

    override fun getViewModelInstance(): StartActivityVm {
        return StartActivityVm()
    }

    /**
     * Returns the string stored under key in the application's manifest meta-data.
     */
    private fun getMetaData(key: String): String? {
        val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        return applicationInfo.metaData.getString(key)
    }

    /**
     * Fills the dialog text as "阅读完整版《agreement》和《policy》了解全部的条款内容。" with both titles as orange
     * links, and disables cancelling so the user must press one of the two buttons.
     */
    private fun showPrivacyDialog() {
        val tvPrivacy = privacyDialog.findViewById<TextView>(R.id.tv_privacy)
        // Without LinkMovementMethod the ClickableTextSpan links would not react to taps.
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        privacyDialog.setCancelable(false)
        val stringBuilder = SpannableStringBuilder("阅读完整版")
        //用户协议
        val span1 = SpannableString("《${this.getString(R.string.user_agreement)}》")
        span1.setSpan(ClickableTextSpan(
                onClickListener = UserAgreementAction,
                textColor = Color.parseColor("#FF8550")
        ), 0, span1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(span1)
        stringBuilder.append("和")
        //隐私政策
        val span2 = SpannableString("《${this.getString(R.string.privacy_policy)}》")
        span2.setSpan(ClickableTextSpan(
                onClickListener = PrivacyPolicyAction,
                textColor = Color.parseColor("#FF8550")
        ), 0, span2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(span2)
        stringBuilder.append("了解全部的条款内容。")
        tvPrivacy.text = stringBuilder
        // Declining closes the splash, and no SDK is initialised.
        privacyDialog.findViewById<TextView>(R.id.btn_not_agree).setOnClickListener {
            finish()
        }
        // hostUrl is persisted and the SDKs are started before the view model learns of the
        // consent, so any follow-up it triggers runs with SDKs ready.
        privacyDialog.findViewById<TextView>(R.id.btn_agree).setOnClickListener {
            privacyDialog.dismiss()
            SpUtils.putCommonValue("privacy_url", mViewModel.hostUrl)
            initSdks()
            mViewModel.setPrivacyAgreed(true)
        }
    }

    private fun initJPush() {
        JPushInterface.init(applicationContext)
    }

    private fun initUmeng() {
        //初始化友盟
        val channel = getMetaData("UMENG_CHANNEL")
        // Umeng is not initialised at all when the UMENG_CHANNEL meta-data is missing.
        channel?.let {
            UMConfigure.init(applicationContext, AppConfig.umengAppKey,
                channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        }
    }

    private fun observeViewModel() {
        mViewModel.navigateEvent.observe(this, Observer {
            MainActivity.launch(this@StartActivity)
            mainReady = true
        })
        // Only a true value shows the dialog; false or null leaves the screen unchanged.
        mViewModel.skipPrivacyEvent.observe(this, Observer { skipToHome ->
            if (skipToHome == true) {
                showPrivacyDialog()
                privacyDialog.show()
            }
        })
        // Each emitted bitmap replaces the ad image and makes the ad container visible.
        mViewModel.screenImage.observe(this, Observer {
            findViewById<ImageView>(R.id.iv_ad)
                .setImageBitmap(it)
            findViewById<RelativeLayout>(R.id.ad_root)
                .visibility = View.VISIBLE
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pushEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        SensorsTracker.profileSet2("push_authority", pushEnabled)
        // A non-root instance closes right away after the notification status is reported, and the
        // WeChat registration is skipped.
        if (!isTaskRoot) {
            finish()
            return
        }
        registerWxReceiver()
    }

    private fun registerWxReceiver() {
        wxApi.registerApp(AppConfig.wxAppId)
        BaseApp.wxApi = wxApi

        // Each refresh broadcast registers the app with WeChat again, after passing the broadcast
        // to the Sensors push helper.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                wxApi.registerApp(AppConfig.wxAppId)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    override fun onResume() {
        super.onResume()
        // Records a splash impression on every resume, but only once ad data has loaded.
        mViewModel.screenAdData.value?.let { EventTracker.trackSplashShow(it) }
    }

    override fun onStop() {
        super.onStop()
        // Before navigation, stopping (for example, going to background) keeps the splash alive so
        // it can resume.
        if (mainReady) {
            finish()
        }
    }

    private fun initSdks() {
        //友盟初始化SDK
        initUmeng()
        //极光初始化
        initJPush()

        // Crash reporting and plugins start only here, that is, after consent.
        BaseApp.INSTANCE.initCrashReport()
        BaseApp.INSTANCE.initPlugin()

        //启动数据采集
        SensorsDataAPI.sharedInstance().enableDataCollect()
    }
}
