/*
 * Plays a course's video sections and shows the course's purchase UI around the player.
 * bindListeners wires the views and then calls observeViewModel, so the LiveData observers are
 * registered only after the click handlers are in place. The courseDetail observer fills the buy
 * panels and starts coupon loading. Coupon results come back through couponVm.discountPrice, which
 * rewrites the price labels and passes the selected coupon to the view model. Player callbacks
 * store the current position in the current section, and each state change starts or stops a
 * ten-second tick that calls saveProgress. A completed or failed playback moves on to the next
 * section.
 */
package com.evvomex.college.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import adapter.delegate.source.OnItemClickListener
import app.config2.UrlConfig
import analytics.tracking.EventTracker as ClickTracker
import app.track.event.EventContext
import app.track.event.EventTracker
import app.ui.style.loadUrlImage
import app.info.UrlUtils
import com.evvomex.res.BR
import app.college.ware.WareSelectDialog
import app.blog.share.NotificationDialog
import app.player.ext.reload
import app.player.ext.setCoverUrl
import app.player.ext.setTitle2
import app.common.NumberFormatter
import app.common.ScreenUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.evvomex.base.base.web.WebViewYc
import com.evvomex.base.view.ShadowLayout
import com.evvomex.college.R
import com.evvomex.college.viewmodel.CoursePlayVm
import com.evvomex.common.player.BasePlayActivity
import com.evvomex.common.vm.CouponSelectVm
import com.evvomex.net.bean.college.Chapter
import com.evvomex.net.bean.college.Section
import com.evvomex.net.bean.en.ProductType
import java.lang.ref.WeakReference

/**
 * 课程详情
 */
@Route(path = "/college/course/play")
class CoursePlayerActivity : BasePlayActivity<CoursePlayVm>() {

    /**
     * Filled from the "id" intent extra and left empty if the extra is absent;
     * getViewModelInstance reads it, so its value at that moment decides which course is loaded.
     */
    @JvmField
    @Autowired(name = "id")
    var courseId: String = ""

    /**
     * Binds viewModel.chapters as rows through BR.chapter; ChapterBinder then gives each row its
     * own nested section list.
     */
    private val chapterAdapter by lazy { SimpleListAdapter(viewModel.chapters, BR.chapter, R.layout.item_chapter) }

    /**
     * Created lazily, so it captures courseId and viewModel.records on first use;
     * onWindowFocusChanged sets its height.
     */
    private val playMenu by lazy { WareSelectDialog(courseId, viewModel.records) }

    //buyVm
    private val couponVm by lazy { ViewModelProvider(this).get(CouponSelectVm::class.java) }

    /**
     * Shown after a payment event, and only when app notifications are turned off.
     */
    private val buyDialog by lazy { NotificationDialog(this) }

    /**
     * The `what` code used by TickHandler for the periodic progress save.
     */
    private val tickMessage = 1

    /**
     * Created with the activity and bound to the main looper.
     */
    private val tickHandler = TickHandler(this)

    /**
     * Delay between progress saves in milliseconds: 10000 ms is 10 s.
     */
    private val tickDelay = 10000L

    override fun provideToken(): String {
        return "courseDetail"
    }
    override fun getViewModelInstance(): CoursePlayVm {
        return CoursePlayVm(courseId)
    }

    override fun getCoverLayoutId(): Int {
        return R.layout.include_video_no_buy
    }

    override fun getDetailLayoutId(): Int {
        return R.layout.activity_course_play
    }

    override fun getStatusBarColor(): Int {
        return R.color.black
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun initData() {
        // Added as a lifecycle observer before bindListeners, which goes on to observe
        // couponVm.discountPrice.
        lifecycle.addObserver(couponVm)
        bindListeners()
    }

    override fun onNextClicked() {
        super.onNextClicked()
        viewModel.playNext()
    }

    override fun onPreClicked() {
        super.onPreClicked()
        viewModel.playPrevious()
    }

    /**
     * Position updates are ignored unless the player is playing; extraValue is in milliseconds and
     * is stored as whole seconds, e.g. 125400 ms becomes 125.
     */
    override fun onPlayerInfo(infoBean: InfoBean?) {
        // state 3: playing
        if (playView.playerState != 3) {
            return
        }
        if (infoBean != null && infoBean.code == InfoCode.CurrentPosition) {
            viewModel.currentSection.value?.updateSavedTime(infoBean.extraValue.toInt() / 1000)
        }
    }

    override fun onPlayerStateChanged(newState: Int) {
        // Progress is saved on every state change, before the tick loop is started or stopped.
        viewModel.saveProgress()
        if (newState == 3) {
            // Sends the first tick at once; TickHandler then schedules each later tick itself.
            tickHandler.sendEmptyMessage(tickMessage)
        } else {
            // Any state other than playing removes the pending tick, which ends the save loop.
            tickHandler.removeMessages(tickMessage)
        }
        // states 6 and 7: playback completed or failed
        if (newState == 6 || newState == 7) {
            viewModel.playNext()
        }
    }

    override fun exitPage() {
        super.exitPage()
        // Clears the shared course context on exit; onResume sets it again if the page comes back.
        EventContext.instance.updateCourse(null)
    }

    private fun observeViewModel() {
        // Switches to the courseware tab on every change, including null, but starts playback only
        // for a trial section or when the view model grants play access.
        viewModel.currentSection.observe(this) {
            //播放见习，或者是购买过的课程，可以播放
            findViewById<RadioButton>(R.id.radio_course_ware)!!.isChecked = true
            if (it == null) {
                return@observe
            }
            if (it.trial() || viewModel.hasPlayAccess()) {
                playView.setTitle2(it.name)
                startPlayback(it)
            }
        }
        // fl_root_buy is visible exactly while canPlay is true; bindListeners hides it until the
        // first value arrives.
        viewModel.canPlay.observe(this) {
            if (it) {
                findViewById<RelativeLayout>(R.id.fl_root_buy)!!.visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.fl_root_buy)!!.visibility = View.GONE
            }
        }

        // Rebuilds every buy-related view from the latest course detail, and also publishes it to
        // event context and tracking.
        viewModel.courseDetail.observe(this) { it ->
            if (it == null) {
                return@observe
            }
            EventContext.instance.updateCourse(it)
            EventTracker.instance.trackCourseDetailShow(it)
            viewModel.courseDetail.value?.cover?.let { cover ->
                playView.setCoverUrl(UrlUtils.instance.toAbsoluteUrl(cover))
            }

            // 如果支付完成 界面只有底部课程
            if (it.payInfo.paid()) {
                // A paid course hides the buy bar and returns early, so no coupons are loaded and
                // no prices are written.
                findViewById<ShadowLayout>(R.id.sh_buy)!!.visibility = View.GONE
                return@observe
            }

            // Coupons are requested only for unpaid courses; the discounted price later reaches
            // buyViewModel through discountPrice.
            couponVm.loadCoupons(courseId, it.currentPrice, ProductType.COURSEVIP)

            // 什么时候要显示购买按钮
            findViewById<ShadowLayout>(R.id.sh_buy)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_no_buy_cover)!!.loadUrlImage(it.cover, contextTransform = true)
            findViewById<TextView>(R.id.btn_price_buy)!!.run {
                text = buildString {
                    append(it.currentPriceYuan().toPlainString())
                    append(this@CoursePlayerActivity.resources.getString(R.string.yc_coin_buy))
                }
            }

            findViewById<TextView>(R.id.btn_relation_buy)!!.run {
                text = it.relationCourseName
            }

            findViewById<TextView>(R.id.tv_current_price)!!.run {
                text = buildString {
                    append(it.currentPriceYuan().toPlainString())
                    append(this@CoursePlayerActivity.resources.getString(R.string.yc_coin_buy))
                }
            }
            findViewById<TextView>(R.id.tv_cost_price)!!.run {
                // Strike-through is set on the paint flags because this label shows the original
                // price.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                text = buildString {
                    append(this@CoursePlayerActivity.resources.getString(R.string.original_price))
                    append(it.costPriceYuan().toPlainString())
                    append(this@CoursePlayerActivity.resources.getString(R.string.unit_money))
                }
            }

            findViewById<TextView>(R.id.btn_relation_buy_bottom)!!.run {
                text = it.relationCourseName
            }

            // 时候有单独购买
            if (it.singleBuy() && !it.isFree()) {
                findViewById<TextView>(R.id.btn_price_buy)!!.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.btn_go_buy)!!.visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.btn_price_buy)!!.visibility = View.GONE
                findViewById<LinearLayout>(R.id.btn_go_buy)!!.visibility = View.GONE
            }

            // With no related course, both related-course buttons are hidden and the price button
            // takes the gold background and dark text instead.
            if (!it.hasRelationCourse()) {
                findViewById<TextView>(R.id.btn_relation_buy)!!.visibility = View.GONE
                findViewById<TextView>(R.id.btn_relation_buy_bottom)!!.visibility = View.GONE
                // 底部变为金色按钮
                findViewById<TextView>(R.id.btn_price_buy)!!.run {
                    setBackgroundResource(R.drawable.rect_cor4_fde2b0toec89456)
                    setTextColor(Color.parseColor("#482A02"))
                }
            } else {
                // 如果有关联课程显示
                findViewById<TextView>(R.id.btn_relation_buy)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.btn_relation_buy_bottom)!!.visibility = View.VISIBLE
            }

            // The crossed-out original price shows only when costprice is positive; a value of 0
            // hides it.
            if (it.costprice > 0) {
                findViewById<TextView>(R.id.tv_cost_price)!!.visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_cost_price)!!.visibility = View.GONE
            }
        }

        // isFirst and isLast feed the base player's previous and next controls.
        viewModel.isFirst.observe(this) { isFirst ->
            setFirstEnabled(isFirst)
        }

        viewModel.isLast.observe(this) { isLast ->
            setLastEnabled(isLast)
        }
        // Coupon and payment observers are registered last, after the view model observers above.
        buyViewModel()
    }

    private fun bindListeners() {
        findViewById<ImageView>(R.id.btn_back_cover)!!.setOnClickListener {
            exitPage()
        }

        // Each tab view is visible only while its own radio button is checked; selecting a tab
        // also tracks a click using that button's label text.
        findViewById<RadioGroup>(R.id.radio_group)!!.setOnCheckedChangeListener { group, checkedId ->

            // 课程详情
            findViewById<WebViewYc>(R.id.web_view_info)?.let {
                if (checkedId == R.id.radio_info) {
                    ClickTracker.instance.clickCourseDetailTab(findViewById<RadioButton>(checkedId)!!.text.toString())
                }
                it.visibility = if (checkedId == R.id.radio_info) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            findViewById<FrameLayout>(R.id.course_ware)!!.run {
                if (checkedId == R.id.radio_course_ware) {
                    ClickTracker.instance.clickCourseDetailTab(this@CoursePlayerActivity.findViewById<RadioButton>(checkedId)!!.text.toString())
                }
                visibility = if (checkedId == R.id.radio_course_ware) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        findViewById<LinearLayout>(R.id.btn_go_buy)!!.setOnClickListener {
            viewModel.trackPurchaseEntry()
        }

        // The buy panel starts hidden until canPlay reports a value.
        findViewById<RelativeLayout>(R.id.fl_root_buy)!!.visibility = View.GONE

        findViewById<TextView>(R.id.btn_price_buy)!!.setOnClickListener {
            viewModel.trackPurchaseEntry()
        }

        findViewById<TextView>(R.id.btn_relation_buy)!!.setOnClickListener {
            viewModel.trackCourseView()
        }

        findViewById<TextView>(R.id.btn_relation_buy_bottom)!!.setOnClickListener {
            viewModel.trackCourseView()
        }

        // Observers are registered here, after the click handlers and after couponVm was added as
        // a lifecycle observer.
        observeViewModel()

        findViewById<WebViewYc>(R.id.web_view_info)?.loadId(UrlConfig.getCourseDetailUrl(), courseId)
        chapterAdapter.setRawBindListener(ChapterBinder())
        findViewById<RecyclerView>(R.id.recycler_view_course)!!.run {
            adapter = chapterAdapter
            layoutManager = LinearLayoutManager(this@CoursePlayerActivity, RecyclerView.VERTICAL, false)
            // With no item animator, rows are redrawn without change animations when they are
            // rebound.
            itemAnimator = null
        }


        // Tracks the file click when both a course and a section are loaded, opens the courseware
        // menu only with play access (otherwise shows a toast), and finally logs the click with
        // isBuy set to 1 or 0.
        findViewById<TextView>(R.id.btn_ppt)!!.setOnClickListener {
            viewModel.courseDetail.value?.let { it ->
                viewModel.currentSection.value?.let { currentSection ->
                    EventTracker.instance.trackCourseDetailClickFile(it, currentSection)
                }
            }
            if (viewModel.hasPlayAccess()) {
                playMenu.show(supportFragmentManager, viewModel.currentSection.value, viewModel.courseDetail.value?.name)
            } else {
                showToast("请先购买课程")
            }
            val isBuy = if (viewModel.hasPlayAccess()) 1 else 0
            ClickTracker.instance.clickCourseware(courseId, viewModel.courseDetail.value?.name, isBuy)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun buyViewModel() {
        // 监听选中优惠券的变化
        couponVm.discountPrice.observe(this@CoursePlayerActivity) {
            //并没有优惠券等于需要优惠的价格
            if (it == null) {
                return@observe
            }
            // Both price labels are overwritten with the coupon price, prefixed with "券后".
            val price = NumberFormatter.formatYuanFromDouble(it)
            // 根据优惠券的变化 改变价格
            findViewById<TextView>(R.id.btn_price_buy)!!.text = "券后 ${price}元"
            findViewById<TextView>(R.id.tv_current_price)!!.text = "券后 $price${resources.getString(R.string.yc_coin_buy)}"

            // Pushes the selected coupon into the course view model after each discount change.
            viewModel.setCoupon(couponVm.selectedCoupon.value)
        }

        // After a payment, the notification dialog appears only when notifications are disabled.
        viewModel.paidEvent.observe(this) {
            if (it == true) {
                if (!ScreenUtils.areNotificationsEnabled()) {
                    buyDialog.show()
                }
            }
        }
    }

    /**
     * Every bind creates a new layout manager and section adapter for the row; the click listener
     * keeps the chapter's adapter position.
     */
    inner class ChapterBinder : OnItemBindListener<Chapter> {
        override fun bind(viewHolder: ItemViewHolder, data: Chapter?, position: Int) {
            viewHolder.getView<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this@CoursePlayerActivity)
            val sectionAdapter = SimpleListAdapter(data?.sections, BR.section, R.layout.item_section)
            sectionAdapter.clickListener = SectionClickListener(position)
            sectionAdapter.setRawBindListener(SectionBinder())
            viewHolder.getView<RecyclerView>(R.id.recycler_view).adapter = sectionAdapter
        }
    }

    /**
     * Carries the chapter position so that playSection receives both the chapter and section
     * indices.
     */
    inner class SectionClickListener(private val chapterPosition: Int) : OnItemClickListener<Section> {
        override fun onItemClick(data: Section?, position: Int) {
            if (data == null) {
                return
            }
            // Negative chapter or section positions are ignored.
            if (chapterPosition < 0 || position < 0) {
                return
            }
            viewModel.courseDetail.value?.let {
                EventTracker.instance.trackCourseDetailClickSection(it, data)
            }
            viewModel.playSection(chapterPosition, position, data)
        }
    }

    /**
     * The section marked latest shows the playing indicator in place of its number; any other row
     * shows a one-based index, e.g. position 2 shows "3.".
     */
    inner class SectionBinder : OnItemBindListener<Section> {
        override fun bind(viewHolder: ItemViewHolder, data: Section?, position: Int) {
            if (data == null) {
                return
            }
            viewModel.courseDetail.value?.let {
                EventTracker.instance.noopCourseSection(it, data)
            }
            if (data.latest()) {
                viewHolder.setVisible(R.id.tv_index, false)
                viewHolder.setVisible(R.id.playing, true)
            } else {
                viewHolder.setVisible(R.id.tv_index, true)
                viewHolder.setVisible(R.id.playing, false)
                viewHolder.setText(R.id.tv_index, "${position + 1}.")
            }
        }
    }

    /**
     * Reloads the player and sets the CDN base URL plus the section's video path when a video is
     * present. It then seeks to the current section's savedTime, converted from seconds to
     * milliseconds, e.g. 125 becomes 125000.
     */
    private fun startPlayback(item: Section?) {
        playView.reload()
        item?.video?.let {
            setPlayUrl(UrlConfig.cdnBaseUrl + it)
        }
        playView.seekToPosition(viewModel.currentSection.value?.savedTime!! * 1000)
    }

    /**
     * Restores the shared course context that exitPage clears.
     */
    override fun onResume() {
        super.onResume()
        viewModel.courseDetail.value?.let {
            EventContext.instance.updateCourse(it)
        }
    }

    /**
     * Reports leaving the course page each time the activity stops while a course is loaded.
     */
    override fun onStop() {
        super.onStop()
        viewModel.courseDetail.value?.let {
            EventTracker.instance.trackCourseDetailOver(it)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val point = IntArray(2)
        findViewById<RadioGroup>(R.id.radio_group)!!.getLocationOnScreen(point)
        // Height from the top of the radio group to the bottom of the window, e.g. decor height
        // 2000 with the group at y=800 gives 1200; the menu height is updated only when this is
        // positive.
        val attachHeight = window.decorView.height - point[1]
        if (attachHeight > 0) {
            playMenu.height = attachHeight
        }
    }

    /**
     * Runs on the main looper and holds the activity through a weak reference. Each tick saves
     * progress only while that reference is set, then schedules the next tick.
     */
    private inner class TickHandler(courseDetailActivity: CoursePlayerActivity) : Handler(Looper.getMainLooper()) {
        private val activityRef = WeakReference(courseDetailActivity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == tickMessage) {
                if (activityRef.get() != null) {
                    viewModel.saveProgress()
                }
                // The next tick is scheduled on every pass, so the loop runs until
                // onPlayerStateChanged removes the message.
                tickHandler.sendEmptyMessageDelayed(tickMessage, tickDelay)
            }
        }
    }
}
