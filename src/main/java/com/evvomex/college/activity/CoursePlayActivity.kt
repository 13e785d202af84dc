/*
 * Plays a course's sections in a video player and holds back sections that are neither trial nor
 * paid behind a buy overlay. onCreate stores the course id, and initData then sets up clicks,
 * observers, the detail web page, the tabs and the section list. The view model's currentSection
 * drives playback: a trial section, or any section of a paid course, is reloaded and played from
 * its saved time. Player callbacks write the current position into that section. While the player
 * is in state 3, a main-looper handler saves progress every ten seconds. States 6 and 7 move on to
 * the next section.
 */
package com.evvomex.college.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.UrlConfig
import app.info.UrlUtils
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import adapter.delegate.source.OnItemClickListener
import com.evvomex.res.BR
import app.college.ware.PptDialog
import app.common.ScreenUtils
import app.player.ext.reload
import app.player.ext.setCoverUrl
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.evvomex.base.base.web.WebViewYc
import com.evvomex.base.view.ShadowLayout
import com.evvomex.college.R
import com.evvomex.college.viewmodel.CourseDetailVm
import com.evvomex.common.player.BasePlayActivity
import com.evvomex.net.bean.college.Section
import java.lang.ref.WeakReference

class CoursePlayActivity : BasePlayActivity<CourseDetailVm>() {

    /**
     * Message code used both to send and to remove the save tick; handleMessage ignores any other
     * code.
     */
    private val tickWhat = 1
    /**
     * 10 * 1000 = 10000 ms between progress saves while playing.
     */
    private val tickInterval = 10 * 1000L

    /**
     * Stays empty until onCreate assigns it; the view model and the PPT dialog both read it, so
     * neither may be created before that assignment.
     */
    var courseId: String = ""
    override fun getViewModelInstance() = CourseDetailVm(courseId)

    /**
     * Lazy, so the view model exists when the list is first bound; rows read the sections list
     * through the BR.section variable.
     */
    private val sectionAdapter by lazy {
        SimpleListAdapter(viewModel.sections, BR.section, R.layout.item_section)
    }

    /**
     * Lazy, so it takes courseId as it is at first use (a PPT click or a focus change), after
     * onCreate has set it.
     */
    private val pptDialogHelper by lazy { PptDialog(courseId) }

    private val progressHandler: ProgressHandler = ProgressHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The "id" extra names the course; it is read before the view model is built from it.
        courseId = intent.getStringExtra("id") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        bindClicks()
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    /**
     * Called once from bindClicks; all three observers are tied to this activity's lifecycle.
     */
    fun observeData() {
        // 播放下一节
        viewModel.currentSection.observe(this, Observer {
            // A null section leaves the overlay and player unchanged.
            it ?: return@Observer
            // If courseDetail has not loaded yet, the paid check is false, so a non-trial section
            // shows the buy overlay instead of playing.
            if (it.trial() || (viewModel.courseDetail.value?.payInfo?.paid() == true)) {
                findViewById<RelativeLayout>(R.id.fl_root_buy)!!.visibility = View.GONE
                playSection(it)
            } else {
                findViewById<RelativeLayout>(R.id.fl_root_buy)!!.visibility = View.VISIBLE
            }
        })
        // 显示购买提示
        viewModel.idle.observe(this, Observer {
            if (it) {
                findViewById<RelativeLayout>(R.id.fl_root_buy)!!.visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.fl_root_buy)!!.visibility = View.GONE
            }
        })
        // 课程数据更新
        viewModel.courseDetail.observe(this, Observer {
            // A paid course gets the cover image and no buy bar; otherwise the price labels and
            // related-course buttons are filled in.
            if (it.payInfo.paid()) {
                playView.setCoverUrl(UrlUtils.instance.toAbsoluteUrl(it.cover))
                findViewById<ShadowLayout>(R.id.sh_buy)!!.visibility = View.GONE
            } else {
                findViewById<ShadowLayout>(R.id.sh_buy)!!.visibility = View.VISIBLE
                // The same price-plus-coin text goes on both the buy button and the current-price
                // label.
                findViewById<TextView>(R.id.btn_price_buy)!!.text = "${it.currentPriceYuan().toPlainString()}${resources.getString(R.string.yc_coin_buy)}"
                findViewById<TextView>(R.id.tv_current_price)!!.text = "${it.currentPriceYuan().toPlainString()}${resources.getString(R.string.yc_coin_buy)}"
                findViewById<TextView>(R.id.tv_cost_price)!!.text = "${resources.getString(R.string.original_price)}${it.costPriceYuan().toPlainString()}${resources.getString(R.string.yc_coin_buy)}"
                findViewById<TextView>(R.id.btn_relation_buy)!!.text = it.relationCourseName as CharSequence?
                findViewById<TextView>(R.id.btn_relation_buy_bottom)!!.text = it.relationCourseName as CharSequence?
                if (!it.hasRelationCourse()) {
                    findViewById<TextView>(R.id.btn_relation_buy)!!.visibility = View.GONE
                    findViewById<TextView>(R.id.btn_relation_buy_bottom)!!.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.btn_relation_buy)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.btn_relation_buy_bottom)!!.visibility = View.VISIBLE
                }
                // The original price shows only when costprice is above zero; zero or a negative
                // value hides it.
                if(it.costprice > 0) {
                    findViewById<TextView>(R.id.tv_cost_price)!!.visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tv_cost_price)!!.visibility = View.GONE
                }

            }

        })
    }

    /**
     * Hides the overlay before observeData registers, so any later observer emission can show it
     * again.
     */
    fun bindClicks() {
        // 购买课程
        findViewById<LinearLayout>(R.id.btn_go_buy)!!.setOnClickListener {
            viewModel.openVipPurchase()
        }
        // 隐藏视频购买提示
        findViewById<RelativeLayout>(R.id.fl_root_buy)!!.visibility = View.GONE
        // 购买
        findViewById<TextView>(R.id.btn_price_buy)!!.setOnClickListener {
            viewModel.openVipPurchase()
        }
        // 购买关联课程
        findViewById<TextView>(R.id.btn_relation_buy)!!.setOnClickListener {
            viewModel.openRelatedCourse()
        }
        findViewById<TextView>(R.id.btn_relation_buy_bottom)!!.setOnClickListener {
            viewModel.openRelatedCourse()
        }
        observeData()
        // Loads the course detail page for this courseId into the info tab.
        findViewById<WebViewYc>(R.id.web_view_info)!!.loadId(UrlConfig.getCourseDetailUrl(), courseId)
        // The info page is visible only while radio_info is checked and the courseware frame only
        // while radio_course_ware is checked; any other id hides both.
        findViewById<RadioGroup>(R.id.radio_group)!!.setOnCheckedChangeListener { radioGroup, i ->

            findViewById<WebViewYc>(R.id.web_view_info)!!.visibility = if (i == R.id.radio_info) View.VISIBLE else View.GONE
            findViewById<FrameLayout>(R.id.course_ware)!!.visibility = if (i != R.id.radio_course_ware) View.GONE else View.VISIBLE
        }


        sectionAdapter.setRawBindListener(SectionViewBinder())
        sectionAdapter.clickListener = SectionClickListener()
        findViewById<RecyclerView>(R.id.recycler_view_course)!!.apply {
            adapter = sectionAdapter
            layoutManager = LinearLayoutManager(this@CoursePlayActivity, RecyclerView.VERTICAL, false)
            // With no item animator, row changes are applied without animation.
            itemAnimator = null
        }



        findViewById<TextView>(R.id.btn_ppt)!!.setOnClickListener {
            // Opens the PPT dialog at the current section's index; indexOf yields -1 when the
            // current section is null or not in the list.
            pptDialogHelper.showAtIndex(supportFragmentManager, viewModel.sections.indexOf(viewModel.currentSection.value))
        }
    }

    /**
     * The seek reads the view model's current section rather than item, and treats savedTime as
     * seconds: 75 becomes 75000 ms. The URL is set only when the section has a video path.
     */
    private fun playSection(item: Section?) {
        playView.reload()
        item?.video?.let {
            setPlayUrl(UrlConfig.cdnBaseUrl + it)
        }
        playView.seekToPosition(viewModel.currentSection.value?.savedTime.let { it!! * 1000 })
    }

    override fun getCoverLayoutId(): Int? {
        return R.layout.include_video_no_buy
    }

    override fun getDetailLayoutId(): Int? {
        return R.layout.activity_course_play
    }

    override fun getStatusBarColor(): Int {
        return R.color.black
    }

    /**
     * Positions are recorded only in state 3. CurrentPosition's extraValue is in milliseconds and
     * is stored as whole seconds: 83500 becomes 83.
     */
    override fun onPlayerInfo(infoBean: InfoBean?) {
        // 3：播放中
        if (playView.playerState != 3) {
            return
        }
        when (infoBean?.code) {
            InfoCode.CurrentPosition -> {
                viewModel.currentSection.value?.updateSavedTime((infoBean!!.extraValue).toInt() / 1000)
            }
            else -> {

            }
        }
    }

    /**
     * Progress is saved on every state change before the tick loop is started (state 3) or
     * cancelled (any other state).
     */
    override fun onPlayerStateChanged(state: Int) {
        viewModel.saveProgress()
        when (state) {
            // 3：播放中
            3 -> {
                // The first tick saves at once, and each tick then reschedules itself, so saves
                // repeat every tickInterval until removeMessages is called.
                progressHandler.sendEmptyMessage(tickWhat)
            }
            else -> {
                progressHandler.removeMessages(tickWhat)
            }
        }

        // 播放结束或出错时播放下一节
        if (state == 6 || state == 7) {
            viewModel.playNextSection()
        }
    }

    /**
     * Dialog height is the screen height minus the tab group's top y plus the status bar height: a
     * 2000 px screen, a group at 800 and a 60 px bar give 1260. It is recomputed on every focus
     * change.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 调整PPT对话框高度
        val location = IntArray(2)
        findViewById<RadioGroup>(R.id.radio_group)!!.getLocationOnScreen(location)
        pptDialogHelper.dialogHeight = (ScreenUtils.getScreenHeight() - location[1] + ScreenUtils.statusBarHeight)
    }

    // 定时保存播放进度
    inner class ProgressHandler(courseDetailActivity: CoursePlayActivity) : Handler(Looper.getMainLooper()) {
        /**
         * The save runs only while this reference still resolves; the rescheduling after it runs
         * either way.
         */
        private val activityRef = WeakReference<CoursePlayActivity>(courseDetailActivity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == tickWhat) {
                activityRef.get()?.run {
                    viewModel.saveProgress()
                }
                progressHandler.sendEmptyMessageDelayed(tickWhat, tickInterval)
            }
        }
    }

    inner class SectionClickListener : OnItemClickListener<Section> {
        override fun onItemClick(item: Section?, position: Int) {
            // Null rows are ignored; which section to switch to is left to the view model.
            item ?: return
            viewModel.onSectionClicked(item)
        }
    }

    inner class SectionViewBinder : OnItemBindListener<Section> {
        override fun bind(viewHolder: ItemViewHolder, item: Section?, position: Int) {
            item ?: return
            // The latest section shows the playing icon with no number, and the others show a
            // one-based number, so position 0 reads "1.". The background is cleared in the else
            // branch because rows are recycled.
            if (item.latest()) {
                viewHolder.setBackgroundRes(R.id.tv_index, R.drawable.ic_playing)
                viewHolder.setText(R.id.tv_index, "")
            } else {
                viewHolder.getView<TextView>(R.id.tv_index).background = null
                viewHolder.setText(R.id.tv_index, "${position + 1}.")
            }
        }
    }
}
