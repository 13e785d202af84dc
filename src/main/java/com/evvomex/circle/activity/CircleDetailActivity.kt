/*
 * Shows the detail page of one circle, reached through the "/circle/detail" route. The injected
 * circle and circleId seed a CircleDetailModel. Its circleLiveData drives the header image, which
 * is loaded with Glide and then cropped and blurred for the collapsed toolbar; it also drives show
 * tracking and the renew panel that replaces the pager when the user's status is not VALIDITY.
 * menuLiveData rebuilds the tab titles, the menu list and the pager fragments together. Tab
 * changes, whether from swiping or from TabSelectDialog, update the model's selectedMenu and send
 * click events, and the app bar offset animates the title as it collapses.
 */
package com.evvomex.circle.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.CircleDetailModel
import com.evvomex.common.vm.BlogOperateVm
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.CircleMenu
import com.evvomex.net.bean.circle.CircleTimeOverInfo
import com.evvomex.net.bean.en.CircleMenuType
import com.evvomex.net.bean.en.CircleUserStatus
import app.config2.UrlConfig
import app.circle.binding.CircleDetailBinding
import app.circle.topic.AllTopicFragment
import app.circle.topic.CircleTopicFragment
import app.circle.topic.FileListFragment
import app.circle.menu.TabSelectDialog
import app.pager.FragmentListPagerAdapter
import app.track.event.EventContext
import app.track.event.EventTracker
import analytics.tracking.EventTracker as ClickEventTracker
import app.ui.style.loadGlideImage
import app.log.Logger
import app.common.ScreenUtils
import app.common.image.ImageUtils
import app.core.base.graphics.BlurUtils
import kotlinx.android.synthetic.main.activity_circle_detatil.*

@Route(path = "/circle/detail")
class CircleDetailActivity : BaseDVMActivity<CircleDetailModel, CircleDetailBinding>() {

    // Set by the generated injector from the serialized "circle" extra, and stays null when no
    // SerializationService exists; @JvmField lets the injector assign it as a plain Java field.
    @JvmField
    @Autowired
    var circle: Circle? = null

    // Filled from the "id" extra. It is the fallback id when circle is null, and in observeData a
    // non-empty value turns on show tracking for each circle update.
    @JvmField
    @Autowired(name = "id")
    var circleId: String? = null

    // Blurred strip taken from the header bitmap by blurHeadBackground, used as the toolbar
    // background only while the app bar is fully collapsed.
    var blurBitmap: Bitmap? = null

    private val blogOperateVm: BlogOperateVm by lazy {
        ViewModelProvider(this).get(BlogOperateVm::class.java)
    }

    private val tabTitles = arrayListOf<String>()

    private val menuList = arrayListOf<CircleMenu>()

    private val fragments = arrayListOf<Fragment>()

    // The adapter is given the fragments list that applyMenus clears and refills before calling
    // notifyDataSetChanged.
    private val pagerAdapter by lazy {
        FragmentListPagerAdapter(supportFragmentManager, 0, fragments)
    }

    private val tabDialog by lazy { TabSelectDialog() }

    override fun provideToken(): String = "circleContent"

    override fun isStatusBarDark(): Boolean = false

    // Both injected values go into the model, so they must already be injected when the base class
    // asks for the view model, or the model receives nulls.
    override fun getViewModelInstance(): CircleDetailModel {
        return CircleDetailModel(circle, circleId)
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.activity_circle_detatil

    override fun onResume() {
        super.onResume()
        // Applies the circle context and show tracking again on each resume once the circle has
        // loaded; before that, value is null and nothing is sent.
        viewModel.circleLiveData.value?.let { circle ->
            EventContext.instance.circle = circle
            EventTracker.instance.trackCircleShow(circle.id, circle.name, circle.userStatus.value)
        }
    }

    override fun exitPage() {
        super.exitPage()
        // Clears the shared EventContext circle so later events are no longer tagged with this
        // circle.
        EventContext.instance.circle = null
    }

    override fun initView() {

        binding?.detailModel = viewModel

        // Uses the injected circle's id first, then circleId, and finally an empty string.
        blogOperateVm.setCircleIdAndRefresh(circle?.id ?: circleId ?: "")
        observeViewModel(blogOperateVm)

        observeData()

        view_page.adapter = pagerAdapter
        view_page.offscreenPageLimit = 1

        // A pick in the dialog moves the pager and reports the selection as a tab-panel click
        // rather than a plain tab click.
        tabDialog.listener = object : TabSelectDialog.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                view_page.currentItem = position
                selectTab(position, isTabPanel = true)
            }
        }

        // 弹出 Tab 选择面板
        btn_tab_dialog.setOnClickListener {
            tabDialog.showTabs(
                supportFragmentManager,
                menuList, view_page.currentItem
            )
            ClickEventTracker.instance.clickCircleTabExpand(
                viewModel.circleLiveData.value?.id,
                viewModel.circleLiveData.value?.name
            )
        }

        // 发表话题
        btn_send_topic.setOnClickListener {
            blogOperateVm.saveCircleRole()

            ClickEventTracker.instance.clickCircleAddTheme(
                viewModel.circleLiveData.value?.id,
                viewModel.circleLiveData.value?.name
            )
            EventTracker.instance.trackCirclePostClick(
                viewModel.circleLiveData.value?.id,
                viewModel.circleLiveData.value?.name
            )
        }

        setupTitleAnimation()

        // Swiping or any other page change selects the matching menu and reports it through both
        // trackers.
        view_page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
                reportMenuClick(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    // fraction runs from 0 when the app bar is expanded to 1 when it is fully collapsed. The left
    // padding moves from its start value to the value that centres title_big. For example, with an
    // appbar 1080 wide, a title 280 wide and a start padding of 40, it gives (1080-280-80)/2*1+40
    // = 400 at full collapse, leaving 400 on each side. At the same time the bottom padding of
    // title_big shrinks to 0.
    private fun setupTitleAnimation() {
        // Captured once, before the listener changes them, so that every frame interpolates from
        // the original paddings rather than from values already changed.
        val titleStartPadding = title_container.paddingLeft
        val titleBigBottom = title_big.paddingBottom

        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val absVerticalOffset = Math.abs(verticalOffset * 1.0f)
            val fraction: Float = absVerticalOffset / appBarLayout.totalScrollRange

            title_container.setPadding(
                ((appbar.width - title_big.width - 2 * titleStartPadding) / 2 * fraction).toInt() + titleStartPadding,
                title_container.paddingTop,
                title_container.paddingRight,
                title_container.paddingBottom
            )
            title_big.setPadding(
                title_big.paddingLeft,
                title_big.paddingTop,
                title_big.paddingRight,
                (titleBigBottom * (1 - fraction)).toInt()
            )

            // The blurred background appears only at exact full collapse, and any other offset
            // removes it; it stays null until blurHeadBackground has produced a bitmap.
            if (fraction == 1f) {
                toolbar.background = blurBitmap?.let { BitmapDrawable(resources, it) }
            } else {
                toolbar.background = null
            }

        })

    }

    // Takes a strip of the header bitmap whose height is 44 dp plus the status bar, scaled from
    // screen pixels into bitmap pixels. For example, 204 screen px on a 1080 px screen with a 720
    // px wide bitmap gives 204*720/1080 = 136 px. The strip is then blurred into blurBitmap.
    private fun blurHeadBackground() {

        val headBitmap = bg_head.drawable.toBitmap()

        if (headBitmap != null) {
            val cropBitmap = with(ImageUtils.instance) {
                headBitmap.cropBitmap(width = headBitmap.width,
                        height = ((ScreenUtils.dpToPxInt(44) + ScreenUtils.statusBarHeight).toFloat() * headBitmap.width / ScreenUtils.getScreenWidth()).toInt()
                )
            }
            // blurBitmap becomes null when cropping yields nothing.
            blurBitmap = if (cropBitmap != null) BlurUtils.instance.blur(cropBitmap, 8, false) else null
        }
    }


    private fun observeData() {

        viewModel.menuLiveData.observe(this, Observer { menus ->
            menus?.let { applyMenus(menus) }
        })

        viewModel.circleLiveData.observe(this, Observer { circle ->

            if (!circleId.isNullOrEmpty()) {
                EventContext.instance.circle = circle
                EventTracker.instance.trackCircleShow(circle.id, circle.name, circle.userStatus.value)
            }

            // A CustomTarget hands over the raw bitmap, so the blur is computed only after the
            // image is in bg_head. On failure the default header drawable is shown and blurred
            // instead, so the toolbar still gets a background.
            Glide.with(this@CircleDetailActivity).asBitmap().load(UrlConfig.cdnBaseUrl + circle.topPicUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                            bg_head.setImageBitmap(resource)
                            blurHeadBackground()

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)

                            bg_head.setImageResource(R.drawable.default_circle_head_bg)
                            blurHeadBackground()
                        }

                    })

            // Runs on every circle update, so a status change swaps between the pager and the
            // renew panel.
            updateRenewState(circle)
        })

        viewModel.timeOverLiveData.observe(this, Observer { timeOverInfo ->
            showTimeOverInfo(timeOverInfo = timeOverInfo)
        })

        blogOperateVm.circleUser.observe(this, Observer {
            // Ignores null users; otherwise fills the renew panel's avatar (cropped to a circle)
            // and name.
            it?: return@Observer

            iv_renew_head.loadGlideImage(src = it.userUrl,
                isCircle = true
            )
            tv_renew_name.text = it.userName
        })

    }

    // Rebuilds all three lists from scratch. The first menu always gets a CircleTopicFragment;
    // later FILE menus get a FileListFragment and the others an AllTopicFragment. Fragments are
    // created only while circleLiveData holds a value; if menus arrive before the circle, titles
    // and menuList are filled but the fragments list stays empty.
    private fun applyMenus(circleMenus: ArrayList<CircleMenu>) {
        tabTitles.clear()
        fragments.clear()
        menuList.clear()

        menuList.addAll(circleMenus)
        var defaultIndex = 0

        for (i in 0 until circleMenus.size) {
            val menu = circleMenus[i]
            // An isDefault of 1 marks the opening tab, and the last such menu wins. With isDefault
            // values [0, 1, 1], defaultIndex is 2; with no marked menu it stays 0.
            val foldFlag = menu.isDefault
            if(foldFlag != null && foldFlag == 1){
                defaultIndex = i
            }
            tabTitles.add(menu.menuName)

            if (i == 0) {
                viewModel.circleLiveData.value?.let { circle ->
                    val topicFragment = CircleTopicFragment(circle.id, menu, circle)
                    fragments.add(topicFragment)
                }
            } else {

                if (menu.menuType == CircleMenuType.FILE) {
                    viewModel.circleLiveData.value?.let { circle ->
                        val fileFragment = FileListFragment(circle.id)
                        fragments.add(fileFragment)
                    }
                } else {
                    viewModel.circleLiveData.value?.let { circle ->
                        val topicFragment = AllTopicFragment(circle.id, menu, circle)
                        fragments.add(topicFragment)
                    }
                }

            }

        }
        // The adapter is refreshed before the tab layout is bound, so the pages exist when titles
        // are attached.
        pagerAdapter.notifyDataSetChanged()
        // 设置 slidingtablayout，出现异常时只记录日志
        try {
            tab_layout.setViewPager(view_page, tabTitles.toTypedArray())
        }catch (e:Exception){
            Logger.logDebug(e.message.toString())
        }
        view_page.setCurrentItem(defaultIndex)
    }

    // VALIDITY shows the pager and the post button. Any other status hides both and shows the
    // renew panel, whose button text depends on the circle type and payInfo.continueRate.
    private fun updateRenewState(circle: Circle) {

        if (circle.userStatus == CircleUserStatus.VALIDITY) { // 有权限
            view_page.visibility = View.VISIBLE
            btn_send_topic.visibility = View.VISIBLE
            include_circle_renew.visibility = View.GONE
        } else {
            view_page.visibility = View.GONE
            btn_send_topic.visibility = View.GONE
            include_circle_renew.visibility = View.VISIBLE

            tv_renew_circle_name.text = circle.name

            if (circle.isVipCircle() || circle.isCourseCircle()) {
                btn_renew.text = "立即续费"
            } else {
                // Only a rate strictly between 0 and 1 adds the discount text from
                // continueRateFormat; 0 or any value of 1 and above gives the plain label.
                if (circle.payInfo.continueRate > 0 && circle.payInfo.continueRate < 1) {
                    btn_renew.text = "立即续费，享${circle.payInfo.continueRateFormat()}折优惠"
                } else {
                    btn_renew.text = "立即续费"
                }
            }
        }
    }

    // index must be valid for menuList, which applyMenus fills. isTabPanel chooses between the
    // panel event and the plain tab event.
    private fun selectTab(index: Int, isTabPanel: Boolean? = false) {

        val selectedMenu = menuList[index]
        viewModel.selectedMenu = selectedMenu

        if(isTabPanel == true){
            ClickEventTracker.instance.clickCircleTabPanel(
                viewModel.circleLiveData.value?.id,
                viewModel.circleLiveData.value?.name ?: null,
                selectedMenu.menuId.toString(),
                selectedMenu.menuName
            )
        }else {
            ClickEventTracker.instance.clickCircleTab(
                viewModel.circleLiveData.value?.id,
                viewModel.circleLiveData.value?.name ?: null,
                selectedMenu.menuId.toString(),
                selectedMenu.menuName
            )
        }
    }

    // Sends menu.id only when the circle has loaded; index must be valid for menuList.
    private fun reportMenuClick(index: Int) {

        val circle = viewModel.circleLiveData.value
        val menu = menuList[index]

        circle?.let {

            EventTracker.instance.trackCircleMenuClick(circle.id, circle.name, circle.userStatus.value,
                    menu.id.toString(), menu.menuName)
        }

    }

    private fun showTimeOverInfo(timeOverInfo: CircleTimeOverInfo) {

        // A positive overDays appends, for example, "3天". Zero or a negative value leaves only the
        // base expiry sentence.
        val overDaysString = if (timeOverInfo.overDays > 0) {
            "${timeOverInfo.overDays}天"
        } else {
            ""
        }

        tv_renew_over_time.text = "你购买本圈子的付费服务已过期$overDaysString"
        // Fills in diffHours and totalCount as given, without any bounds checks.
        tv_renew_update_info.text = "最近更新：${timeOverInfo.diffHours}小时，最近一周新增主题${timeOverInfo.totalCount}条"
    }
}
