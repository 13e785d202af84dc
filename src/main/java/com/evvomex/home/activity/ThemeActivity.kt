/*
 * Shows one column page keyed by themeId, which is read from the route's "id" extra and passed to
 * ThemeVm, the detail web view and search. A collapsing app bar header scales its cover, info
 * block, shadow card and spacer with the scroll fraction. The theme observer sets the expanded
 * sizes depending on whether the theme shows a menu. Two radio groups, one in the header card and
 * one in the title bar, mirror each other and switch between the blog list and the web view, with
 * load-more enabled only for the list. The observer and the offset listener share targetHeight,
 * lastOffset, shadowMargins and the lazily captured layout params, changing them in place and
 * assigning them back to their views.
 */
package com.evvomex.home.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.base.base.web.NestedScrollWebView
import com.evvomex.base.view.ShadowLinear
import com.evvomex.home.R
import com.evvomex.home.viewmodel.ThemeVm
import com.evvomex.net.bean.circle.blog.Blog
import app.circle.blog2.ArticleBlogItem
import app.circle.blog2.BlogViewItem
import app.circle.blog2.VideoBlogItem
import adapter.delegate.BindingAdapter
import app.home.binding.AbstractThemeBinding
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.track.event.SearchTracker
import analytics.tracking.TrackValue
import app.ui.style.finishLoading
import app.navigator.SearchNavigator
import app.common.ScreenUtils
import app.common.ScreenUtils.dpToPxInt
import app.config2.UrlConfig
import kotlin.math.abs

@Route(path = "/home/column")
class ThemeActivity : BaseDVMActivity<ThemeVm, AbstractThemeBinding>() {

    /**
     * Last offset handled by the app bar listener; a callback repeating it is ignored. Because it
     * starts at 0, the first callback at the fully expanded offset 0 does no work.
     */
    private var lastOffset: Int = 0
    /**
     * Margin params of the shadow card, captured in initView only when the card's params support
     * margins; the offset listener edits them and assigns them back.
     */
    private var shadowMargins: ViewGroup.MarginLayoutParams? = null
    /**
     * Starts empty and is filled from the "id" extra through the field that the injector assigns.
     */
    @JvmField @Autowired(name = "id") var themeId: String = ""

    /**
     * Full spacer height chosen by the theme observer, 80dp with a menu and 40dp without. It is
     * null until a theme arrives, so its readers fall back to 40dp.
     */
    private var targetHeight: Int? = null
    /**
     * Lazy, so the theme name is read once, on first access; if no theme has loaded by then, the
     * tracking name stays null for the life of the activity.
     */
    private val headerPanel: BlogViewItem by lazy {
        BlogViewItem(
            this,
            hideComment = false,
            sourcePage = TrackValue.column,
            trackPage = viewModel.getThemeLive().value?.name,
            trackModule = null,
            trackSource = null
        )
    }
    private val footerPanel: VideoBlogItem by lazy {
        VideoBlogItem(
            this,
            true,
            blogType = TrackValue.column,
            sourceTag = viewModel.getThemeLive().value?.name,
            pageSource = null,
            pageExtra = null
        )
    }
    private val sharePanel: ArticleBlogItem by lazy {
        ArticleBlogItem(
            this,
            true,
            blogType = TrackValue.column,
            sourceTag = viewModel.getThemeLive().value?.name,
            pageSource = null,
            pageExtra = null
        )
    }
    /**
     * Backed by the view model's blog list with three item configs added in this order; it is
     * first built when initListeners attaches it to the RecyclerView.
     */
    private val blogAdapter: BindingAdapter<Blog> by lazy {
        BindingAdapter<Blog>(viewModel.getBlogs()).apply {
            addItemConfig(headerPanel)
            addItemConfig(footerPanel)
            addItemConfig(sharePanel)
        }
    }

    /**
     * The binding gets the view model before listeners and observers are attached. The refresh
     * header is given a drag rate of 0 and hidden, so pulling down does nothing, while load-more
     * is still used for paging.
     */
    override fun initView() {
        mBinding?.setViewModel(viewModel)
        initListeners()
        observeViewModel()
        if (findViewById<ShadowLinear>(R.id.shadow).layoutParams is ViewGroup.MarginLayoutParams) {
            shadowMargins =
                findViewById<ShadowLinear>(R.id.shadow).layoutParams as ViewGroup.MarginLayoutParams
        }

        findViewById<SmartRefreshLayout>(R.id.refresh).setHeaderMaxDragRate(0f)
        findViewById<SmartRefreshLayout>(R.id.refresh).refreshHeader?.view?.findViewById<View>(
            R.id.lottie_head
        )?.visibility = View.GONE
        findViewById<SmartRefreshLayout>(R.id.refresh).refreshHeader?.view?.visibility =
            View.GONE
    }

    /**
     * Uses themeId as it stands at this call; if the injector has not filled it yet, the view
     * model gets the empty default.
     */
    override fun getViewModelInstance(): ThemeVm {
        return ThemeVm(themeId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_theme
    }

    override fun provideToken(): String? {
        return "researchColumn"
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    /**
     * Reports a list show again on each resume once a theme is loaded; before that, the theme
     * observer reports the first show.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getThemeLive().value?.let { EventTracker.instance.trackListShow(ParamValue.column.value, themeId, it.name) }
    }

    private fun observeViewModel() {

        // Any emission ends the refresh layout's loading state, whatever its value, so both
        // successful and failed loads stop the spinner.
        viewModel.getLoadingLive().observe(this, Observer {
            findViewById<SmartRefreshLayout>(R.id.refresh).finishLoading()
        })
        // Chooses the expanded header layout. With a menu: tabs visible, 80dp spacer, 44dp toolbar
        // bottom padding, -14dp info bottom margin and 280dp covers. Without a menu: tabs hidden,
        // 40dp spacer, no padding, zero margin and 240dp covers.
        viewModel.getThemeLive().observe(this, Observer {
            EventTracker.instance.trackListShow(ParamValue.column.value, themeId, it.name)
            if (it.showMenu()) {
                findViewById<RadioGroup>(R.id.radio_group).visibility = View.VISIBLE
                targetHeight = dpToPxInt(80)
                findViewById<Toolbar>(R.id.toolbar).setPadding(
                    0, 0, 0, ScreenUtils.dpToPxInt(44)
                )
                if (findViewById<RelativeLayout>(R.id.theme_info).layoutParams is ViewGroup.MarginLayoutParams) {
                    findViewById<RelativeLayout>(R.id.theme_info).let { layout ->
                        (layout.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                            params.bottomMargin = ScreenUtils.dpToPxInt(-14)
                        }
                    }
                }
                findViewById<ImageView>(R.id.iv_cover_head).let { view ->
                    view.layoutParams.height = ScreenUtils.dpToPxInt(280)
                }
                findViewById<View>(R.id.iv_cover_head_black).let { view ->
                    view.layoutParams.height = ScreenUtils.dpToPxInt(280)
                }
            } else {
                findViewById<RadioGroup>(R.id.radio_group).visibility = View.GONE
                targetHeight = dpToPxInt(40)
                findViewById<Toolbar>(R.id.toolbar).setPadding(0, 0, 0, 0)
                if (findViewById<RelativeLayout>(R.id.theme_info).layoutParams is ViewGroup.MarginLayoutParams) {
                    findViewById<RelativeLayout>(R.id.theme_info).let { layout ->
                        (layout.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                            params.bottomMargin = 0
                        }
                    }
                }
                findViewById<ImageView>(R.id.iv_cover_head).let { view ->
                    view.layoutParams.height = ScreenUtils.dpToPxInt(240)
                }
                findViewById<View>(R.id.iv_cover_head_black).let { view ->
                    view.layoutParams.height = ScreenUtils.dpToPxInt(240)
                }
            }
            // Sets the spacer to its full target height; the offset listener later scales this
            // same params object by the remaining expansion.
            tempParams.height = targetHeight ?: dpToPxInt(40)
            findViewById<View>(R.id.temp_height).layoutParams = tempParams
        })

    }

    /**
     * Full shadow card margins at complete expansion (10dp top and bottom, 20dp left and right),
     * shrunk in proportion as the bar collapses.
     */
    private val smallMargin = dpToPxInt(10)
    private val largeMargin = dpToPxInt(20)
    /**
     * The spacer's own LayoutParams object, kept and changed in place by both the theme observer
     * and the offset listener.
     */
    private val tempParams: ViewGroup.LayoutParams by lazy {
        findViewById<View>(R.id.temp_height).let { view ->
            view.layoutParams
        }
    }
    /**
     * Falls back to an 80dp square when the cover has no params, which matches the full size the
     * listener scales from.
     */
    private val coverParams: ViewGroup.LayoutParams by lazy {
        findViewById<ImageView>(R.id.iv_cover).let { view ->
            view.layoutParams ?: ViewGroup.LayoutParams(
                dpToPxInt(80),
                dpToPxInt(80)
            )
        }
    }
    /**
     * Falls back to MATCH_PARENT by 120dp, the full info height the listener scales down from.
     */
    private val infoParams: ViewGroup.LayoutParams by lazy {
        findViewById<RelativeLayout>(R.id.theme_info).let { layout ->
            layout.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPxInt(120)
            )

        }
    }

    /**
     * The web view loads the column detail page for themeId right away, so the info tab already
     * has content when first chosen.
     */
    private fun initListeners() {
        findViewById<NestedScrollWebView>(R.id.web_view).loadId(UrlConfig.columnDetailUrl, themeId)
        bindAppBarListener()
        // Checking a tab here also checks the matching tab in the title group. That group's
        // listener then re-checks a button that is already checked, so the calls stop there. The
        // content tab shows the list and enables load-more; the info tab shows the web view and
        // disables it.
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_content) {
                findViewById<RadioButton>(R.id.radio_content_title).isChecked = true
                findViewById<NestedScrollWebView>(R.id.web_view).visibility = View.GONE
                findViewById<ViewGroup>(R.id.recycler_view).visibility = View.VISIBLE
                findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(true)
            } else if (checkedId == R.id.radio_info) {
                findViewById<RadioButton>(R.id.radio_info_title).isChecked = true
                findViewById<NestedScrollWebView>(R.id.web_view).visibility = View.VISIBLE
                findViewById<ViewGroup>(R.id.recycler_view).visibility = View.GONE
                findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(false)
            }
        }
        // Mirror of the header group's listener, so both groups always show the same tab whichever
        // one the user taps.
        findViewById<RadioGroup>(R.id.radio_group_title).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_content_title) {
                findViewById<RadioButton>(R.id.radio_content).isChecked = true
                findViewById<NestedScrollWebView>(R.id.web_view).visibility = View.GONE
                findViewById<ViewGroup>(R.id.recycler_view).visibility = View.VISIBLE
                findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(true)
            } else if (checkedId == R.id.radio_info_title) {
                findViewById<RadioButton>(R.id.radio_info).isChecked = true
                findViewById<NestedScrollWebView>(R.id.web_view).visibility = View.VISIBLE
                findViewById<ViewGroup>(R.id.recycler_view).visibility = View.GONE
                findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(false)
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@ThemeActivity)
            adapter = blogAdapter
        }
        // Starts hidden; the offset listener shows it only when the bar is almost fully collapsed
        // and the theme has a menu.
        findViewById<RadioGroup>(R.id.radio_group_title).visibility = View.GONE

        // Paging goes through refreshBlogs; the loading observer ends the indicator when the load
        // settles.
        findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener {
            viewModel.refreshBlogs()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            exitPage()
        }
        findViewById<ImageView>(R.id.btn_search).setOnClickListener {
            SearchNavigator.instance.openSearchByCircle(themeId = themeId)
            // The theme name is null here if the theme has not loaded yet.
            SearchTracker.trackSearchEnter(viewModel.getThemeLive().value?.name)
        }
    }
    /**
     * The fraction runs from 0 when fully expanded to 1 when fully collapsed. For example, with a
     * scroll range of 400 and an offset of -300, the fraction is 0.75, which takes the collapsed
     * branch (above 70%). An offset of -200 gives 0.5, which scales every size to half.
     */
    private fun bindAppBarListener() {
        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val percent = abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
            if (verticalOffset == lastOffset) {
                return@OnOffsetChangedListener
            }
            lastOffset = verticalOffset
            // Mostly collapsed: flatten the tab card and switch to the small title cover
            if ((percent * 100) > 70) {
                // Flattens the card: no shadow, transparent background, zero margins and square
                // corners. The big cover shrinks to zero, the info block and spacer are hidden,
                // and the small title cover appears.
                findViewById<ShadowLinear>(R.id.shadow).setmShadowLimit(0f)
                findViewById<ShadowLinear>(R.id.shadow).setBackgroundColor(0)
                findViewById<ShadowLinear>(R.id.shadow).setmShadowColor(0)
                shadowMargins?.rightMargin = 0
                shadowMargins?.leftMargin = 0
                shadowMargins?.topMargin = 0
                shadowMargins?.bottomMargin = 0
                findViewById<ShadowLinear>(R.id.shadow).layoutParams = shadowMargins
                findViewById<ShadowLinear>(R.id.shadow).setmCornerRadius(0F)
                coverParams.width = dpToPxInt(0)
                coverParams.height = dpToPxInt(0)
                findViewById<ImageView>(R.id.iv_cover).layoutParams = coverParams
                findViewById<RelativeLayout>(R.id.theme_info).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_cover_title).visibility = View.VISIBLE

                findViewById<View>(R.id.temp_height).visibility = View.GONE

                // Keeps the flattened card visible only when the theme has a menu, so the tabs
                // stay reachable.
                if (viewModel.getThemeLive().value?.showMenu() == true) {
                    findViewById<ShadowLinear>(R.id.shadow).visibility = View.VISIBLE
                } else {
                    findViewById<ShadowLinear>(R.id.shadow).visibility = View.GONE
                }
            } else {
                // Scale shadow, margins, cover and header heights with the remaining expansion
                findViewById<ShadowLinear>(R.id.shadow).setmShadowLimit(6 * (1 - percent))
                findViewById<ShadowLinear>(R.id.shadow).setmCornerRadius(
                    dpToPxInt(4) * (1 - percent)
                )
                // At 0.5 the side margins are 10dp and the top and bottom margins 5dp, both
                // truncated to whole pixels.
                val margin = (largeMargin * (1 - percent)).toInt()
                shadowMargins?.leftMargin = margin
                shadowMargins?.rightMargin = margin
                val Smallmargin = (smallMargin * (1 - percent)).toInt()
                shadowMargins?.topMargin = Smallmargin
                shadowMargins?.bottomMargin = Smallmargin
                findViewById<ShadowLinear>(R.id.shadow).layoutParams = shadowMargins
                findViewById<ShadowLinear>(R.id.shadow).setBackgroundColor(Color.WHITE)
                findViewById<ShadowLinear>(R.id.shadow).setmShadowColor(
                    Color.parseColor("#80E7E7E7")
                )

                // The cover side is 80dp times (1 - fraction), for example 40dp at 0.5.
                coverParams.width = (dpToPxInt(80) - dpToPxInt(80) * percent).toInt()
                coverParams.height = (dpToPxInt(80) - dpToPxInt(80) * percent).toInt()
                findViewById<ImageView>(R.id.iv_cover).layoutParams = coverParams
                infoParams.height = (dpToPxInt(120) * (1 - percent)).toInt()
                findViewById<RelativeLayout>(R.id.theme_info).layoutParams = infoParams
                findViewById<RelativeLayout>(R.id.theme_info).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_cover_title).visibility = View.GONE

                findViewById<View>(R.id.temp_height).visibility = View.VISIBLE
                findViewById<ShadowLinear>(R.id.shadow).visibility = View.VISIBLE
                // Same scaling for the spacer, from the theme's target height, or 40dp before a
                // theme has loaded.
                tempParams.height = ((targetHeight ?: dpToPxInt(40)) * (1 - percent)).toInt()
                findViewById<View>(R.id.temp_height).layoutParams = tempParams
            }
            // Shows the title-bar tabs only when the bar is more than 99% collapsed and the theme
            // has a menu; at any lower fraction they are hidden.
            if (percent > 0.99f) {
                if (viewModel.getThemeLive().value?.showMenu() == true) {
                    findViewById<RadioGroup>(R.id.radio_group_title).visibility = View.VISIBLE
                }
            } else {
                findViewById<RadioGroup>(R.id.radio_group_title).visibility = View.GONE
            }
        })
    }
}
