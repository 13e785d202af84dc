/*
 * Sets up the application process at startup. It keeps a static reference to itself, stores the
 * channel from the manifest meta-data and gives secondary processes their own WebView data
 * directory. It then starts a background thread for the Weibo, Umeng, JPush, crash and plugin
 * setup, while the main thread configures HTTP, routing, UI defaults, image loaders, customer
 * service and analytics. A stored first-open flag, read once, holds back the background SDKs and
 * analytics collection on the first launch.
 */
package com.evvomex.base

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebView
import android.widget.ImageView

import androidx.multidex.MultiDexApplication

import cn.jpush.android.api.JPushInterface

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.SdkListener
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.sobot.chat.ZCSobotApi
import com.sobot.chat.api.apiUtils.SobotBaseUrl
import com.sobot.chat.listener.NewHyperlinkListener
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.umeng.commonsdk.UMConfigure
import com.evvomex.base.oss.OssManager
import com.evvomex.base.view.banner.BannerView
import com.evvomex.base.view.refresh.RefreshFootView
import com.evvomex.base.view.refresh.RefreshHeadView
import com.evvomex.ninegrid.NineGridView

import app.common.AppHolder
import app.common.DateUtils
import app.common.ScreenUtils
import app.common.SpUtils
import app.config2.AppConfig
import app.config2.UrlConfig
import app.config2.UserManager
import app.image.loader.ImageLoader
import app.info.AppInfo
import app.log.Logger
import app.navigator.NavigatorRouter
import app.navigator.WebNavigator
import app.route.RouteIndex
import app.net.ApiManager
import app.reader.ReaderHelper
import app.rich.RichTextManager
import app.track.event.SensorsTracker
import app.ui.style.loadUrlImage
import com.alibaba.android.arouter.launcher.ARouter

open class BaseApp : MultiDexApplication() {
    companion object {
        /**
         * This is assigned in the init block when the Application is constructed. It is therefore
         * set before onCreate and before any other component starts.
         */
        lateinit var INSTANCE: BaseApp
            private set
        var weiboApi: IWBAPI? = null
            private set
        var wxApi: IWXAPI? = null
        fun getInstance() = INSTANCE
    }

    /**
     * This is read once from SpUtils with a default of true. Both initAsync and initSensorsData
     * see the same value.
     */
    private val firstTimeOpen: Boolean by lazy {
        SpUtils.getCommonValue("firstTimeOpen", true) as Boolean
    }

    init {
        INSTANCE = this
    }

    fun getStringMetaData(key: String): String? {
        val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        return info.metaData.getString(key)
    }

    /**
     * Bundle.getInt yields 0 when the key is missing, so the result is not null in that case.
     */
    fun getIntMetaData(key: String): Int? {
        val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        return info.metaData.getInt(key)
    }

    override fun onCreate() {
        super.onCreate()
        AppHolder.instance.setApplication(this)
        // This runs before initSdks, so initHttpConfig and initSensorsData send this channel as
        // its decimal string.
        getIntMetaData("YC_CHANNEL")?.let {
            AppConfig.wxAppId2 = it.toString()
        }
        // The WebView suffix is set before any other setup in this process could create a WebView.
        initWebViewProcessSuffix()
        // The background thread starts before initSdks. The two run at the same time, and initSdks
        // does not wait.
        initAsync()
        initSdks()
    }

    fun initRouter() {
        RouteIndex.register(this)
        ARouter.init(this)
        Logger.logDebug("---------" + DateUtils.currentTimeMillis())
    }

    fun initSdks() {
        val channelId = getStringMetaData("UMENG_CHANNEL")
        // Only preInit runs here. The full UMConfigure.init happens later in initUmeng, and only
        // when this is not the first launch.
        UMConfigure.preInit(this, AppConfig.umengAppKey, channelId)
        // UserManager is initialised before initSobot and initSensorsData, which both read the
        // current user.
        UserManager.instance.init()
        initHttpConfig()
        initRouter()
        initRefreshLayout()
        initBannerLoader()
        OssManager.instance.init(this)
        initNineGrid()
        RichTextManager.getInstance()?.init(this)
        initSobot()
        initSensorsData()
    }

    fun initWebViewProcessSuffix() {
        // Application.getProcessName exists from API 28. From that level, Android does not let
        // processes share one WebView data directory, so each non-default process gets a suffix
        // named after itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (applicationContext.packageName != processName) { //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    fun initSobot() {
        SobotBaseUrl.setApi_Host("https://www.soboten.com/")
        ZCSobotApi.initSobotSDK(this, AppConfig.appSecret, UserManager.instance.currentUser().id)
        ZCSobotApi.setNewHyperlinkListener(object : NewHyperlinkListener {
            override fun onUrlClick(context: Context?, url: String?): Boolean {
                // A URL that the in-app router can resolve is navigated to first. Otherwise, a URL
                // under the H5 base URL opens in the in-app web view. Returning true marks the
                // click as handled. Any other link, and every email or phone click, returns false.
                if (url != null && NavigatorRouter.instance.resolveRoute(url).isNullOrEmpty().not()) {
                    NavigatorRouter.instance.navigate(url)
                    return true
                }
                if (url != null && url.startsWith(UrlConfig.h5BaseUrl)) {
                    WebNavigator.instance.openWeb(url)
                    return true
                }
                return false
            }

            override fun onEmailClick(context: Context?, email: String?): Boolean {
                return false
            }

            override fun onPhoneClick(context: Context?, phone: String?): Boolean {
                return false
            }
        })
    }

    fun initAsync() {
        // On the first launch only the Weibo SDK is set up here. The other four steps run in order
        // on later launches.
        Thread {
            initWeiboSdk()
            if (!isFirstTimeOpen()) {
                initUmeng()
                initJPushAndAlias()
                initCrashReport()
                initPlugin()
            }
        }.start()
    }

    fun initPlugin() {
        ReaderHelper.instance(this)?.retry()
    }

    fun initCrashReport() {
        // Crash reports are tied to the user id only when someone is logged in at startup.
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", true)
        if (UserManager.instance.isLoggedIn()) {
            CrashReport.setUserId(UserManager.instance.currentUser().id)
        }
    }

    fun initBannerLoader() {
        // This sets a static loader on BannerView. Calls with a null URL or a null view do
        // nothing.
        BannerView.imageLoader = object : ImageLoader {
            override fun load(context: Context?, imageView: ImageView?, url: String?) {
                if (url != null && imageView != null) {
                    imageView.loadUrlImage(url, R.drawable.default_banner, 4)
                }
            }
        }
    }

    fun initNineGrid() {
        // This follows the same pattern for NineGridView, and skips a null view or a null URL.
        NineGridView.setImageLoader(object : NineGridView.ImageLoader {
            override fun loadImage(context: Context?, imageView: ImageView?, url: String?) {
                if (imageView != null && url != null) {
                    imageView.loadUrlImage(url, R.drawable.default_bg, 0, false, false, false, true)
                }
            }
        })
    }

    fun initRefreshLayout() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white)//全局设置主题颜色
            RefreshHeadView(context)
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            val footer: RefreshFootView = RefreshFootView(context).setDrawableSize(20f).setFinishDuration(0)
            footer.setNoMoreDataTip("结果有限，探索不止。")
            footer
        }
    }

    /**
     * Sets ApiManager's base URL and default headers. appversion is added only when a version name
     * is known.
     */
    fun initHttpConfig() {
        //默认服务器地址
        ApiManager.instance.baseUrl = UrlConfig.apiBaseUrl
        //渠道号
        ApiManager.instance.putHeader("channelid", AppConfig.wxAppId2)

        //应用版本
        AppInfo.instance.versionName?.let {
            ApiManager.instance.putHeader("appversion", it)
        }

        ApiManager.instance.putHeader(
            "apptype", "6"
        )
        //padtype : 0 - APP; 2 - pad
        ApiManager.instance.putHeader(
            "padtype",
            if (ScreenUtils.isTablet()) "2" else "0"
        )
    }

    private fun initJPushAndAlias() {
        JPushInterface.init(this)
        if (UserManager.instance.isLoggedIn()) {
            val user = UserManager.instance.currentUser()
            val uid = user.id
            // The alias is the user id captured now, set 30 seconds later on a separate thread. If
            // nobody is logged in at startup, no alias is set.
            Thread {
                Thread.sleep(30000)
                JPushInterface.setAlias(this@BaseApp, 1, uid)
            }.start()
        }
    }

    private fun initUmeng() {
        val channelId = getStringMetaData("UMENG_CHANNEL")
        // Reads the channel from the manifest again, as the earlier preInit did.
        UMConfigure.init(
            this,
            AppConfig.umengAppKey,
            channelId,
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
    }

    private fun isFirstTimeOpen(): Boolean {
        return firstTimeOpen
    }

    fun initSensorsData() {
        val sa =
            SAConfigOptions("https://sa.example/sa?token=YOUR_SA_TOKEN&project=production")
        //开启全埋点并设置采集的类型
        sa.setAutoTrackEventType(3)
        // On the first launch, the analytics SDK starts with data collection disabled.
        if (isFirstTimeOpen()) {
            sa.disableDataCollect()
        }
        //开启JS Bridge
        sa.enableJavaScriptBridge(true)
        // The SDK is started before the super properties and profile values below are set.
        SensorsDataAPI.startWithConfigOptions(this, sa)
        SensorsTracker.registerSuperProperty(
            "platform_type",
            "android"
        )
        SensorsTracker.registerSuperProperty(
            "current_channel",
            AppConfig.wxAppId2
        )
        SensorsTracker.profileSet2(
            "current_channel",
            AppConfig.wxAppId2
        )
        SensorsTracker.profileSetOnce2(
            "first_register_channel",
            AppConfig.wxAppId2
        )
        // The SDK is logged in with the user id only when a user is logged in at startup.
        if (UserManager.instance.isLoggedIn()) {
            SensorsTracker.login2(UserManager.instance.currentUser().id)
        }
    }

    private fun initWeiboSdk() {
        val authInfo = AuthInfo(
            this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"
        )
        // weiboApi is assigned before registerApp, so the instance is visible to other code before
        // registration completes. The success or failure of registration is only logged.
        weiboApi = WBAPIFactory.createWBAPI(this)
        weiboApi?.registerApp(this, authInfo, object :
                SdkListener {
            override fun onInitSuccess() {
                Logger.logDebug("---------weibosdk init success")
            }

            override fun onInitFailure(e: Exception?) {
                Logger.logDebug("---------weibosdk init failure")
            }
        })
    }

}
