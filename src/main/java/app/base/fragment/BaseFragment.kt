/*
 * Base fragment that inflates its layout once and caches it in rootView, registers with the
 * default EventBus from onCreate to onDestroy, and passes lifecycle and visibility changes to two
 * page trackers and the auto-track helper. Visibility reaches setUserVisibleState from onResume,
 * onPause and setUserVisibleHint, and that method calls onVisible or onInvisible. Subclasses
 * supply the layout through getLayoutId and set up views in initViews. onFirstViewCreated runs
 * only on this instance's first view creation.
 */
package app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics.tracking.EventTracker
import app.blog.model.RefreshEvent
import app.info.ToastUtils
import app.track.event.EventContext
import app.track.event.EventTracker as TrackEventTracker
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import loading.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : Fragment() {


    var rootView: View? = null
    /**
     * Built lazily on the first showLoading or hideLoading call, using whatever activity the
     * fragment has at that moment.
     */
    val loadingDialog: LoadingDialog? by lazy { LoadingDialog(activity) }

    //是否是第一次初始化数据
    private var initialized = false

    //界面用户可见
    var userVisible: Boolean? = null

    //返回Fragment名称
    var pageName: String? = createPageName()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects a subscriber with no @Subscribe method, and commonEventBusSub gives
        // every subclass one. The registration is undone in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A retained rootView is returned as is, so when the view is destroyed and created again
        // the same View instance is reused.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false)
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Invisibility is reported only if the hint marked the page visible, so a page already
        // hidden in a pager does not fire onInvisible a second time.
        if (userVisibleHint) {
            setUserVisibleState(false)
        }
        //统计页面关闭
        EventTracker.instance.endPageTrack(pageName)
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        setUserVisibleState(userVisibleHint)
        //统计页面开始浏览
        EventTracker.instance.startPageTrack(pageName)
        EventTracker.instance.showWithUserInfo(pageName)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialized outlives view recreation, so onFirstViewCreated runs once per fragment
        // instance while initViews runs on every view creation.
        if (!initialized) {
            onFirstViewCreated(view, savedInstanceState)
        }
        initialized = true
        initViews(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    //吐司弹窗
    fun showToast(message: String) {
        ToastUtils.show(activity,message)
    }

    protected open fun onVisible() {
        startPageTrack()
        trackPageView()
    }

    protected open fun onInvisible() {
        endPageTrack()
    }

    protected open fun setUserVisibleState(isVisibleToUser: Boolean) {
        this.userVisible = isVisibleToUser
        // userVisible stays null until the first call here, and afterwards it holds the last
        // visibility passed in.
        if (userVisible == true) {
            onVisible()
        } else {
            onInvisible()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        setUserVisibleState(userVisibleHint)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initViews(rootView: View, savedInstanceState: Bundle?)

    protected open fun onFirstViewCreated(rootView: View, savedInstanceState: Bundle?) {
    }

    //返回Fragment名称
    protected open fun createPageName(): String? {
        return null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    //Loading页面弹出
    fun showLoading() {
        loadingDialog?.show()
    }

    fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }
    //页面开始浏览
    fun startPageTrack() {
        pageName?.let { EventContext.instance.setReferNameIfValid(it) }
    }
    //页面浏览结束
    fun endPageTrack() {
        pageName?.let { EventContext.instance.setReferIdIfValid(it) }
    }
    //统计页面浏览量
    fun trackPageView() {
        pageName?.let { TrackEventTracker.instance.trackPageShow(it) }
    }
    //eventBus通信
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun commonEventBusSub(fragmentCommonEvent: RefreshEvent) {
    }

}
