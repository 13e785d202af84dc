/*
 * Base screen for the app. It sets up routing, the event bus, analytics page tracking, permission
 * callbacks and title-bar clicks around a layout and data setup that each subclass supplies.
 * onCreate runs in a fixed order: router injection fills pageSource, provideToken sets userToken,
 * the source is written to EventContext, the bus is registered, and then initLayout, the title
 * listener and initData run. onResume and onStop bracket page tracking with the same userToken.
 * Bus handlers act only while isResumed is true, so only the foreground screen shows toasts or the
 * relogin dialog.
 */
package com.evvomex.base.base.activity

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import app.config2.UserManager
import app.track.event.EventContext
import app.track.event.EventContext as EventRecorder
import analytics.tracking.EventTracker
import app.info.AppInfo
import app.info.ToastUtils
import loading.LoadingDialog
import app.blog.model.ToastEvent
import app.dialog.ConfirmDialog
import app.navigator.LoginNavigator
import net.renvotor.AccountBannedEvent
import net.renvotor.LoginExpiredEvent
import net.welrolor.DialogBean
import net.welrolor.ToastBean
import com.evvomex.base.R
import com.evvomex.base.view.TitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : StatusBarActivity() {

    /**  页面来源 */
    @Autowired(name = "source")
    @JvmField
    var pageSource: String? = null

    /**
     * Set once in onCreate from provideToken. While it is null, saveLoginState, reportPageResume,
     * trackPageEnter and exitPage skip their EventContext writes, but the EventTracker start, show
     * and end calls still receive the null.
     */
    var userToken: String? = null
        private set

    /**
     * A single dialog instance is shared by both account-error handlers and built on first use.
     */
    private val reloginDialog by lazy {
        ConfirmDialog(this, btnLeftText = "重新登录")
    }

    protected val loadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * The lookup is cached on first read, so it must first be read after initLayout has set the
     * content view. onCreate calls initTitleListener after initLayout for this reason. The result
     * can be null when the layout has no view with this id, which is why callers use safe calls.
     */
    protected val titleView by lazy {
        findViewById<TitleView>(R.id.title_view)
    }

    /**
     * Shows a message only when the bean is marked visible and this screen is between onResume and
     * onPause. A null message becomes an empty string.
     */
    private val messageObserver: Observer<ToastBean> by lazy {
        Observer<ToastBean> {
            if (it.visible && isResumed) {
                showMessage(it.message.orEmpty())
            }
        }
    }
    /**
     * Always resolves to EmptyObserver, which ignores every DialogBean.
     */
    private val eventObserver: Observer<DialogBean> by lazy(EmptyObserverProvider)
    private val loadingObserver: Observer<Boolean> by lazy {
        Observer<Boolean> {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * True only between onResume and onPause. It gates the bus handlers and messageObserver.
     */
    private var isResumed = false

    /**
     * A layout id of zero or less skips setContentView, so a subclass can supply its view another
     * way.
     */
    open fun initLayout() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId())
        }
    }

    protected fun setTitleText(title: String) {
        titleView?.setText(title)
    }

    open fun onBackClick() {
        exitPage()
    }

    open fun onRightClick() {

    }

    protected fun showMessage(message: String) {
        ToastUtils.show(this, message)
    }

    protected fun showToast(message: String) {
        ToastUtils.showLong(this, message)
    }

    /**
     * Reached from the system back press and the title's left button. BaseDVMActivity also calls
     * it on the view model's finish event. The token is passed to EventContext before the screen
     * finishes.
     */
    protected open fun exitPage() {
        userToken?.let {
            EventContext.instance.setReferIdIfValid(it)
        }
        finish()
    }

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onBackPressed() {
        exitPage()
    }

    /**
     * Events posted during setup still reach the handlers because the bus is registered before
     * initData. The handlers ignore them, though, because isResumed stays false until onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectRouter()
        userToken = provideToken()
        saveLoginState()
        bindSource(pageSource)
        if (useEventBus()) EventBus.getDefault().register(this)
        initLayout()
        initTitleListener()
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * wasPaused is set before super, and isResumed is cleared after super. A pause followed by a
     * stop is therefore seen as going to the background.
     */
    override fun onPause() {
        wasPaused = true
        super.onPause()
        isResumed = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the request is interrupted, calls neither callback.
        if (grantResults.isEmpty()) return
        // Every result is checked; one denied permission in the same request counts as a denial
        // here.
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionsGranted()
        } else {
            onPermissionsDenied()
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        EventTracker.instance.startPageTrack(userToken)
        // 进入页面
        EventTracker.instance.showWithUserInfo(userToken)
        trackPageEnter()
        reportPageResume()
    }

    /**
     * Both shared flags are cleared each time any screen starts, so the background state only
     * lasts until the next onStart.
     */
    override fun onStart() {
        saveLoginState()
        wasPaused = false
        wentToBackground = false
        super.onStart()
    }

    override fun onStop() {
        // For example, onPause sets wasPaused to true, then onStop sees it, records
        // wentToBackground and calls onAppBackground.
        if (wasPaused) {
            wentToBackground = true
            onAppBackground()
        }
        super.onStop()
        // Clears the refer page after stopping. The next screen writes its own value in its
        // onCreate.
        clearSource()
        // 离开页面
        EventTracker.instance.endPageTrack(userToken)
    }

    /**
     * Forwards the title buttons to the overridable onRightClick and onBackClick. Nothing is
     * attached when the layout has no title view.
     */
    private fun initTitleListener() {
        titleView?.setOnTitleListener(object : TitleView.TitleListener {
            override fun onRightClick() {
                this@BaseActivity.onRightClick()
            }

            override fun onLeftClick() {
                this@BaseActivity.onBackClick()
            }
        })
    }

    fun showLoading() {
        loadingDialog.show()
    }

    fun hideLoading() {
        // Dismisses only while the dialog is showing, so extra hide calls have no effect.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toastEvent(toastEvent: ToastEvent) {
        if (isResumed) {
            toastEvent.message?.let {
                showToast(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenErr(tokenErrEvent: AccountBannedEvent) {
        if (isResumed) {
            reloginDialog.setOnDismissListener(ReloginDismissListener)
            UserManager.token = ""
            UserManager.clearUser()
            reloginDialog.showWithActions("登录失效，请重新登录", ReloginConfirmAction, ReloginCancelAction)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginTokenErr(loginTokenErrEvent: LoginExpiredEvent) {
        if (isResumed) {
            UserManager.clearUser()
            reloginDialog.showWithActions(
                    "你的帐号已在另一部手机/平板登录，如有需要可重新登录此设备",
                    LogoutAction,
                    ClearUserAction)
        }
    }

    /**
     * Stops at the first missing permission and requests the whole array, with the answer arriving
     * in onRequestPermissionsResult. For example, with CAMERA granted and a storage permission
     * missing, both are requested. When every permission is already granted, or the array is
     * empty, onPermissionsGranted runs at once.
     */
    fun checkPermissions(permissions: Array<String>, requestCode: Int) {
        var checked = true
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                checked = false
                ActivityCompat.requestPermissions(this, permissions, requestCode)
                break
            }
        }
        if (checked) {
            onPermissionsGranted()
        }
    }

    protected open fun onAppBackground() {

    }

    /** 注入路由需要处理的bean */
    protected open fun injectRouter() {
        ARouter.getInstance().inject(this)
    }

    protected open fun useEventBus() = true

    /**
     * Returns null by default, which turns off the token-dependent tracking writes.
     */
    protected open fun provideToken(): String? {
        return null
    }

    /**
     * Runs in onCreate and again on every onStart. When a token exists, it applies the current
     * referName as the refer id.
     */
    protected open fun saveLoginState() {
        userToken?.let {
            EventContext.instance.setReferIdIfValid(EventContext.instance.referName)
        }
    }

    /** 进入页面的时候需要做的操作 */
    open fun reportPageResume() {
        userToken?.let {
            EventRecorder.instance.setReferNameIfValid(it)
        }
    }

    open fun trackPageEnter() {
        userToken?.let {
            app.track.event.EventTracker.trackPageShow(it)
        }
    }

    protected open fun bindSource(source: String?) {
        EventContext.instance.referPage = source
    }

    protected open fun clearSource() {
        EventContext.instance.referPage = null
    }

    open fun onPermissionsDenied() {

    }

    open fun onPermissionsGranted() {

    }

    /**
     * The objects below are stateless singletons used as dialog callbacks.
     */
    private object ReloginDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            AppInfo.instance.restartApp()
        }
    }

    private object ReloginConfirmAction : () -> Unit {
        override fun invoke() {
            AppInfo.instance.restartApp()
        }
    }

    private object ReloginCancelAction : () -> Unit {
        override fun invoke() {
            AppInfo.instance.restartApp()
        }
    }

    private object LogoutAction : () -> Unit {
        override fun invoke() {
            UserManager.clearUser()
            LoginNavigator.instance.toLoginHome()
        }
    }

    private object ClearUserAction : () -> Unit {
        override fun invoke() {
            UserManager.clearUser()
        }
    }

    private object EmptyObserverProvider : () -> Observer<DialogBean> {
        override fun invoke(): Observer<DialogBean> {
            return EmptyObserver
        }
    }

    private object EmptyObserver : Observer<DialogBean> {
        override fun onChanged(value: DialogBean) {
        }
    }

    companion object {
        /**
         * These flags are shared by every BaseActivity instance, so whichever screen starts or
         * stops last sets them.
         */
        private var wentToBackground: Boolean = false
        private var wasPaused: Boolean = false

        fun isWentToBackground(): Boolean {
            return wentToBackground
        }
    }
}
