package com.evvomex.study

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.drarelia.android.R
import com.evvomex.base.base.activity.BaseActivity
import com.evvomex.base.view.NoAnimationViewPage
import com.evvomex.base.view.YCRadioButton
import com.evvomex.base.view.statusbarheight.StatusHeightView
import app.circle.home.CircleFragment
import app.college.home.CollegeHomeFragment as CollegeFragment
import analytics.tracking.TrackValue
import app.config.Flags
import app.info.AppInfo
import app.pager.FragmentListPagerAdapter
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.track.event.SensorsTracker
import app.update.dialog.UpdateDialog
import home.ui.HomeFragment
import app.me.MeFragment
import app.navigator.MeNavigator
import app.navigator.NavigatorRouter
import com.evvomex.study.viewmodel.MainActivityVm
import app.common.ScreenUtils
import app.common.SpUtils
import androidx.lifecycle.ViewModelProvider

/**
 * 描述：app的主容器，管理四个一级栏目（首页、圈子、学院、个人）的切换与双击功能。
 */
@Route(path = "/app/main")
class MainActivity : BaseActivity() {

    companion object {
        private var isAlive = false
        fun isActivityAlive() = isAlive

        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * Pending routes are held in the companion, so a value set while no instance exists is
         * read by the next onCreate. Each one is navigated once and then cleared. A null value is
         * skipped.
         */
        private var pendingToast: String? = null
        fun setPendingToast(v: String?) { pendingToast = v }

        private var pendingPush: String? = null
        fun setPendingPush(v: String?) { pendingPush = v }

        private var pendingAlert: String? = null
        fun setPendingAlert(v: String?) { pendingAlert = v }
    }

    private val mainViewModel by lazy {
        ViewModelProvider(this).get(MainActivityVm::class.java)
    }

    private val homeFragment by lazy {
        HomeFragment()
    }

    private val collegeFragment by lazy {
        CollegeFragment()
    }

    private val circleFragment by lazy {
        CircleFragment()
    }

    private val messageFragment by lazy {
        MeFragment()
    }

    private val fragments = ArrayList<Fragment>()

    private var lastBackPressTime = 0L
    private var testLabelAdded = false

    /**
     * 显示内测版本标签
     * 仅在内测版本（TRUE_VALUE = false）时显示
     */
    private fun showTestVersionLabel() {
        // 如果是内测版本且尚未添加标签，则添加
        if (!Flags.TRUE_VALUE && !testLabelAdded) {
            // The label is added as the last child of the content frame, so it is drawn over the
            // inflated layout.
            val rootView = findViewById<ViewGroup>(android.R.id.content)
            val versionText = "内测版 ${AppInfo.instance.getVersionName()}(${AppInfo.instance.getVersionCode()})"
            
            val textView = TextView(this).apply {
                text = versionText
                setTextColor(Color.parseColor("#ff8550"))
                gravity = Gravity.TOP or Gravity.LEFT
                setPadding(
                    ScreenUtils.dpToPxInt(20),
                    ScreenUtils.statusBarHeight + ScreenUtils.dpToPxInt(10),
                    0,
                    0
                )
            }
            
            rootView.addView(textView)
            // Prevents adding a second label if this method runs again.
            testLabelAdded = true
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        observeViewModel()
        // The order of this list fixes the page indices: 0 home, 1 circle, 2 college, 3 me. The
        // tab listener and the tab name lookup in the message click handler both rely on these
        // indices.
        fragments.add(homeFragment)
        fragments.add(circleFragment)
        fragments.add(collegeFragment)
        fragments.add(messageFragment)
        findViewById<NoAnimationViewPage>(R.id.view_page).apply {
            // Four pages with a limit of 4 keeps every page alive, so switching tabs never
            // recreates a fragment.
            offscreenPageLimit = 4
            adapter = FragmentListPagerAdapter(supportFragmentManager, 1, fragments)
        }
        findViewById<StatusHeightView>(R.id.btn_message).setOnClickListener {
            // Any index other than 0 or 1 is reported under the course tab name.
            val tabName = when (findViewById<NoAnimationViewPage>(R.id.view_page).currentItem) {
                0 -> TrackValue.home.value
                1 -> TrackValue.circle.value
                else -> TrackValue.course.value
            }
            // The event is only tracked once a count has been posted. Navigation to the message
            // page happens either way.
            val count = mainViewModel.getNoticeCount().value
            if (count != null) {
                analytics.tracking.EventTracker.enterMessageCenter(tabName, count)
            }
            MeNavigator.instance.toMessage()
        }
        
        setupTabListeners()
    }

    /**
     * 初始化底部导航栏监听器
     */
    private fun setupTabListeners() {
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.tab_home -> {
                    findViewById<NoAnimationViewPage>(R.id.view_page).currentItem = 0
                    // 埋点：首页 Tab 点击
                    EventTracker.instance.trackTabClick(ParamValue.research.value, ParamValue.click.value)
                    analytics.tracking.EventTracker.clickTab(TrackValue.home.value)
                }
                R.id.tab_circle -> {
                    findViewById<NoAnimationViewPage>(R.id.view_page).currentItem = 1
                    // 埋点：圈子 Tab 点击（沿用 TrackValue）
                    EventTracker.instance.trackTabClick(ParamValue.circle.value, ParamValue.click.value)
                    analytics.tracking.EventTracker.clickTab(TrackValue.circle.value)
                }
                R.id.tab_college -> {
                    findViewById<NoAnimationViewPage>(R.id.view_page).currentItem = 2
                    // 埋点：学院 Tab 点击
                    EventTracker.instance.trackTabClick(ParamValue.college.value, ParamValue.click.value)
                    analytics.tracking.EventTracker.clickTab(TrackValue.course.value)
                }
                R.id.tab_me -> {
                    findViewById<NoAnimationViewPage>(R.id.view_page).currentItem = 3
                    // 埋点：我 Tab 点击（沿用 TrackValue）
                    EventTracker.instance.trackTabClick(ParamValue.me.value, ParamValue.click.value)
                    analytics.tracking.EventTracker.clickTab(TrackValue.mine.value)
                }
            }
        }

        // 首页双击监听
        findViewById<YCRadioButton>(R.id.tab_home).setOnDoubleClickListener(object :
            YCRadioButton.OnDoubleClickListener {
            override fun onDoubleClick() {
                val homeFrag = homeFragment
                if (homeFrag is HomeFragment) {
                    homeFrag.scrollToTop()
                    EventTracker.instance.trackTabClick(
                        ParamValue.research.value,
                        ParamValue.double_click.value
                    )
                    analytics.tracking.EventTracker.clickDoubleTap(TrackValue.home.value)
                }
            }
        })
        // 圈子双击监听
        findViewById<YCRadioButton>(R.id.tab_circle).setOnDoubleClickListener(object :
            YCRadioButton.OnDoubleClickListener {
            override fun onDoubleClick() {
                val circleFrag = circleFragment
                if (circleFrag is CircleFragment) {
                    circleFrag.scrollToTop()
                    EventTracker.instance.trackTabClick(
                        ParamValue.circle.value,
                        ParamValue.double_click.value
                    )
                    analytics.tracking.EventTracker.clickDoubleTap(TrackValue.circle.value)
                }
            }
        })
        // 课程双击监听
        findViewById<YCRadioButton>(R.id.tab_college).setOnDoubleClickListener(object :
            YCRadioButton.OnDoubleClickListener {
            override fun onDoubleClick() {
                val collegeFrag = collegeFragment
                if (collegeFrag is CollegeFragment) {
                    collegeFrag.scrollToTopAndRefresh()
                    EventTracker.instance.trackTabClick(
                        ParamValue.college.value,
                        ParamValue.double_click.value
                    )
                    analytics.tracking.EventTracker.clickDoubleTap(TrackValue.course.value)
                }
            }
        })
    }

    /**
     * 观察 ViewModel 数据变化，更新消息数量和更新提示等 UI 状态
     * 监听未读通知数量，更新消息标记。
     * 监听版本更新需求，触发更新对话框。
     */
    private fun observeViewModel() {
        // 消息标志逻辑
        mainViewModel.getNoticeCount().observe(this) {
            // A count of zero or less hides the badge. INVISIBLE still keeps its layout space.
            if (it <= 0) {
                findViewById<TextView>(R.id.tv_message_num).visibility = View.INVISIBLE
            } else {
                findViewById<TextView>(R.id.tv_message_num).visibility = View.VISIBLE
                // Counts from 1 to 99 show as the number. Anything from 100 up, such as 150, shows
                // as "99+".
                if (it < 100) {
                    findViewById<TextView>(R.id.tv_message_num)?.text = "$it"
                } else {
                    findViewById<TextView>(R.id.tv_message_num)?.text = "99+"
                }
            }
        }

        mainViewModel.getUpdateNeeded().observe(this) {
            if (it == true) {
                // The dialog is shown on every emission of true. False and null are ignored.
                UpdateDialog().showUpdateDialog(supportFragmentManager, 1)
            }
        }
    }

    /**
     * 两次退出应用
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * 处理返回键逻辑
     */
    private fun handleBackPress() {
        // Two-press exit with a 2000 ms window. Since lastBackPressTime starts at 0, the first
        // press always shows the toast and starts the window. Presses at 0 and 1500 ms finish the
        // activity; presses at 0 and 2500 ms show the toast again and restart the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis()
            showToast("再点击一次退出应用")
        } else {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun injectRouter() {
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun onPermissionsDenied() {
        super.onPermissionsDenied()
    }

    /**
     * 活动创建时，注册 ViewModel 的生命周期监听器
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the view model already has the application and is
        // observing this lifecycle by the time the base class's creation work runs.
        mainViewModel.setApplication(application)
        lifecycle.addObserver(mainViewModel)
        super.onCreate(savedInstanceState)
        // True from onCreate until onDestroy of this activity. It is shared through the companion
        // object.
        isAlive = true

        // 显示内测版本标签（如果是内测版本）
        showTestVersionLabel()
        
        // 跳转 pendingToast 中待处理的路由
        showPendingToast()
        
        // 跳转 pendingPush 中待处理的路由
        showPendingPush()
        
        // 跳转 pendingAlert 中待处理的路由
        showPendingAlert()

        SensorsTracker.trackAppInstall2()
    }

    override fun onDestroy() {
        super.onDestroy()
        isAlive = false
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, not only the first one.
        SpUtils.putCommonValue("firstTimeOpen", false)
    }
    
    /**
     * 跳转 pendingToast 中待处理的路由并清空
     */
    private fun showPendingToast() {
        pendingToast?.let {
            NavigatorRouter.instance.navigate(it)
        }
        pendingToast = null
    }
    
    /**
     * 跳转 pendingPush 中待处理的路由并清空
     */
    private fun showPendingPush() {
        pendingPush?.let {
            NavigatorRouter.instance.navigate(it)
        }
        pendingPush = null
    }
    
    /**
     * 跳转 pendingAlert 中待处理的路由并清空
     */
    private fun showPendingAlert() {
        pendingAlert?.let {
            NavigatorRouter.instance.navigate(it)
        }
        pendingAlert = null
    }
}
