/*
 * Builds the home screen as one vertical RecyclerView whose HeaderFooterAdapter puts six header
 * views (banner carousel, VIP bar, module grid, recommendation list, hot-spot list,
 * selected-content title) above the blog feed adapter. initViews wires each header's inner list,
 * its click handlers and the pull-to-refresh callbacks. observeViewModel then pushes HomeModel
 * LiveData into the banner adapter, the refresh control and the visibility of the hot-spot and
 * recommendation blocks. currentBanner is shared state: the carousel's page listener records it,
 * and later exposure reports (on attach or when the page becomes visible) send whichever banner it
 * holds. Header views are lazy, so each is inflated on first use inside initViews, after the
 * fragment view exists.
 */
package home.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.res.BR
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.evvomex.banner.BannerView
import com.evvomex.banner.indicator.RectangleIndicator
import com.evvomex.banner.interfaces.OnBannerPageChangeListener
import com.evvomex.base.view.ShadowLayout
import com.evvomex.common.vm.SearchKeyWordsVm
import com.evvomex.home.R
import com.evvomex.home.viewmodel.HomeModel
import com.evvomex.net.bean.Module
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.config.Banner
import com.evvomex.net.bean.config.Recommend
import adapter.delegate.BindingAdapter
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import adapter.delegate.source.OnItemClickListener
import app.ui.adapter.wrapper.HeaderFooterAdapter
import app.base.fragment.vm.BaseViewModelFragment
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.track.event.SearchTracker
import analytics.tracking.EventTracker as ContentTracker
import analytics.tracking.TrackValue
import app.ui.style.finishLoading
import app.home.banner.BannerAdapter
import app.home.HomeBlogDividerAdapter
import app.home.HomeBlogNameAdapter
import app.home.HotSpotAdapter
import app.home.CircleBlogDividerAdapter
import app.home.binding.HomeBinding
import app.home.binding.HomeLinearBinding
import app.home.binding.HomeShadowBinding
import app.navigator.HomeNavigator
import app.navigator.NavigatorRouter
import app.navigator.SearchNavigator

@Route(path = "/home/fragment")
class HomeFragment : BaseViewModelFragment<HomeModel, HomeBinding>() {

  /**
   * Scoped to this fragment; initViews registers it as a lifecycle observer, and its keyWords set
   * the search box hint.
   */
  private val searchVm: SearchKeyWordsVm by lazy {
    ViewModelProvider(this).get(SearchKeyWordsVm::class.java)
  }

  /**
   * Resolved from rootView on first access, so it stays null if first read before the view exists.
   */
  private val searchTitleView: TextView? by lazy { rootView?.findViewById(R.id.search_title) }

  /** 广告轮播 */
  private var currentBanner: Banner? = null

  /**
   * Inflated with attachToRoot false; the recycler only supplies layout params, and the header
   * adapter places the root later.
   */
  private val vipBarBinding by lazy {
    DataBindingUtil.inflate<HomeLinearBinding>(
      layoutInflater, R.layout.home_head_vip_bar,
      view?.findViewById<RecyclerView>(R.id.home_recycler), false
    )
  }

  private val hotSpotBinding by lazy {
    DataBindingUtil.inflate<HomeShadowBinding>(
      layoutInflater, R.layout.home_head_hotspot,
      view?.findViewById<RecyclerView>(R.id.home_recycler), false
    )
  }

  /**
   * Holds the BannerView; it reaches the screen only through homeAdapter as the first header.
   */
  private val bannerView: View by lazy {
    layoutInflater.inflate(
      R.layout.home_head_banner,
      view?.findViewById<RecyclerView>(R.id.home_recycler), false
    )
  }

  /**
   * Reading this forces vipBarBinding to inflate.
   */
  private val vipBarView: View by lazy { vipBarBinding.root }

  private val moduleView: View by lazy {
    layoutInflater.inflate(
      R.layout.home_head_module,
      view?.findViewById<RecyclerView>(R.id.home_recycler), false
    )
  }

  private val recommendView: View by lazy {
    layoutInflater.inflate(
      R.layout.home_head_recommend,
      view?.findViewById<RecyclerView>(R.id.home_recycler), false
    )
  }

  private val hotSpotView: View by lazy { hotSpotBinding.root }

  private val selectedTitleView: View by lazy {
    layoutInflater.inflate(
      R.layout.home_head_selected_title,
      view?.findViewById<RecyclerView>(R.id.home_recycler), false
    )
  }

  /**
   * Its data is replaced in full on every viewModel.banners emission.
   */
  private val bannerAdapter: BannerAdapter by lazy { BannerAdapter() }

  private val moduleAdapter: SimpleListAdapter<Module> by lazy {
    // Binds each Module from viewModel.modules to item_home_module through the BR.module variable.
    SimpleListAdapter(viewModel.modules, BR.module, R.layout.item_home_module)
  }

  /**
   * Four columns, so eight modules lay out as two rows.
   */
  private val moduleLayoutManager: GridLayoutManager by lazy { GridLayoutManager(activity, 4) }

  private val hotSpotAdapter: HotSpotAdapter by lazy { HotSpotAdapter(viewModel.hotSpots) }

  private val hotSpotLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(activity) }

  private val recommendLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(activity) }

  private val recommendAdapter: SimpleListAdapter<Recommend> by lazy {
    SimpleListAdapter(
      viewModel.recommends,
      BR.recommend,
      R.layout.item_recommend_all
    )
  }

  /** 首页滚动控制 */
  private val homeLayoutManager: LinearLayoutManager by lazy {
    // Kept as a field so scrollToTop drives the same manager that the home recycler uses.
    LinearLayoutManager(
      activity, RecyclerView.VERTICAL,
      false
    )
  }

  /** 首页内容列表 */
  private val blogConcatAdapter: BindingAdapter<Blog> by lazy {
    // Registers three item configs (blog name tagged with TrackValue.home, home divider, circle
    // divider); each is built from activity, so each argument is null when no activity is
    // attached.
    BindingAdapter(viewModel.blogList).apply {
      addItemConfig(activity?.let {
        HomeBlogNameAdapter(
          it,
          TrackValue.home
        )
      })
      addItemConfig(activity?.let {
        HomeBlogDividerAdapter(it)
      })
      addItemConfig(
        activity?.let {
          CircleBlogDividerAdapter(it)
        }
      )
    }
  }

  private val homeAdapter: HeaderFooterAdapter by lazy {
    // Headers render above every blog row, in the order addHeader is called.
    HeaderFooterAdapter(blogConcatAdapter)
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_home
  }

  override fun provideViewModel(): HomeModel {
    return HomeModel()
  }

  /**
   * Order matters here: the layout manager is set first, all headers are added before homeAdapter
   * is assigned to the recycler, and observeViewModel runs after the banner adapter and listeners
   * are in place.
   */
  override fun initViews(view: View, savedInstanceState: Bundle?) {
    lifecycle.addObserver(searchVm)

    requireView().findViewById<RecyclerView>(R.id.home_recycler).layoutManager =
      homeLayoutManager

    // The same HomeModel is bound to the main layout and to both header bindings.
    binding?.setViewModel(viewModel)
    vipBarBinding?.setViewModel(viewModel)
    hotSpotBinding?.setViewModel(viewModel)

    //添加各首页组件
    homeAdapter.addHeader(bannerView)
    // Header order sets screen order: banner at position 0, selected title last before the feed.
    homeAdapter.addHeader(vipBarView)
    homeAdapter.addHeader(moduleView)
    homeAdapter.addHeader(recommendView)
    homeAdapter.addHeader(hotSpotView)
    homeAdapter.addHeader(selectedTitleView)

    //广告栏设置
    bannerView.findViewById<BannerView<*, *>>(R.id.banner).setIndicator(RectangleIndicator(requireActivity()))
    // The indicator is set first, then the adapter that supplies the pages.
    bannerView.findViewById<BannerView<*, *>>(R.id.banner).setAdapter(bannerAdapter)
    // A banner tap navigates by its action and param, then reports the click to both trackers.
    bannerAdapter.listener = (object : BannerAdapter.OnBannerClickListener {
      override fun onBannerClick(banner: Banner) {
        NavigatorRouter.instance.navigate(banner.action, banner.param)
        EventTracker.instance.trackBannerClick(banner)
        ContentTracker.instance.clickBanner(
          TrackValue.home.value,
          banner.bannername,
          banner.priority,
          banner.bannerurl
        )
      }
    })
    //广告栏切换时的统计
    bannerView.findViewById<BannerView<*, *>>(R.id.banner)
      .setBannerPageChangeListener(object : OnBannerPageChangeListener {
        override fun onPageSelected(data: Any, position: Int) {
          super.onPageSelected(data, position)
          // The selected banner is always remembered, but exposure is reported only while the
          // fragment is user-visible and the banner header is in the window, so background or
          // scrolled-away pages don't count.
          if (data is Banner) {
            currentBanner = data
            if (userVisible == true) {
              if (bannerView.isAttachedToWindow) {
                EventTracker.instance.trackBannerShow(data)
                ContentTracker.instance.showBanner(
                  TrackValue.home.value,
                  data.bannername,
                  data.priority,
                  data.bannerurl
                )
              }
            }
          }
        }
      })
    observeViewModel()

    //模块设置
    moduleView.findViewById<RecyclerView>(R.id.module_recycler).let {
      it.layoutManager = moduleLayoutManager
      it.adapter = moduleAdapter
      // Item animations are off so data replacements redraw without change animations.
      it.itemAnimator = null
    }
    moduleAdapter.clickListener = OnItemClickListener<Module> { item, pid ->
      item?.let { NavigatorRouter.instance.navigate(it.action, it.param) }
      item?.let { EventTracker.instance.trackModuleButtonClick(it) }
      ContentTracker.instance.clickIcon(
        TrackValue.home.value, item.id, item.iconName, item.priority, item.iconUrl
      )
    }

    //热点设置
    hotSpotView.findViewById<RecyclerView>(R.id.recycler_view_hot).apply {
      layoutManager = hotSpotLayoutManager
      adapter = hotSpotAdapter
    }

    // Reports the hot-spot block click with the item's id and title, then opens the hot-spot
    // detail by that id.
    hotSpotAdapter.setOnItemClickListener(OnItemClickListener { item, position ->
      EventTracker.instance.trackBlockClick(
        ParamValue.hotspot.value, ParamValue.item.value,
        listType = item.id, paramName = item.title
      )
      HomeNavigator.instance.toHotDetail(item.id)
    })

    //精选推荐设置
    recommendView.findViewById<RecyclerView>(R.id.recycler_view_recommend).let {
      it.layoutManager = recommendLayoutManager
      it.adapter = recommendAdapter
      it.itemAnimator = null
    }
    recommendAdapter.clickListener = OnItemClickListener<Recommend> { item, pid ->
      NavigatorRouter.instance.navigate(item.action, item.param)
      EventTracker.instance.trackRecommendationClick(item)
      ContentTracker.instance.clickRecommendation(
        TrackValue.home.value, item.manageId,
        item.title, item.priority, item.picUrl
      )
    }
    // Reports a recommendation show on every bind, so a recycled row scrolled back into view is
    // reported again.
    recommendAdapter.setRawBindListener(RecommendItemListener())

    requireView().findViewById<RecyclerView>(R.id.home_recycler).itemAnimator = null
    // Assigned last, after every header has been added.
    requireView().findViewById<RecyclerView>(R.id.home_recycler).adapter = homeAdapter

    requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
      .setOnRefreshListener(object : OnRefreshListener {
        // Pull-down calls viewModel.reload and load-more calls viewModel.refresh; both spinners
        // stop when _refreshEvent fires.
        override fun onRefresh(it: RefreshLayout) {
          viewModel.reload()
        }
      })

    requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
      .setOnLoadMoreListener(object : OnLoadMoreListener {
        override fun onLoadMore(it: RefreshLayout) {
          viewModel.refresh()
        }
      })

    searchTitleView?.setOnClickListener {
      SearchNavigator.instance.openSearchByCircle()
      SearchTracker.trackSearchEnter(null)
    }
    // Exposure listeners are added only after all header views exist.
    addAttachListeners()
  }

  private fun addAttachListeners() {
    // Listeners sit on each header's rootView and fire as it enters the window, e.g. when the
    // header scrolls back into view.
    hotSpotView.rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewDetachedFromWindow(v: View?) {}

      override fun onViewAttachedToWindow(v: View?) {
        // The hot-spot block counts only when its title is visible, which hasHotSpot controls.
        if (hotSpotView.findViewById<FrameLayout>(R.id.title_hotspot).visibility == View.VISIBLE) {
          EventTracker.instance.trackBlockShow(ParamValue.hotspot.value)
        }
      }
    })
    selectedTitleView.rootView.addOnAttachStateChangeListener(object :
      View.OnAttachStateChangeListener {
      override fun onViewDetachedFromWindow(v: View?) {
      }

      override fun onViewAttachedToWindow(v: View?) {
        // Feed exposure is reported only while the hot-spot header is also attached.
        if (hotSpotView.isAttachedToWindow) {
          EventTracker.instance.trackFeedsShow(
            "首页",
            null,
            null
          )
        }
      }
    })
    bannerView.rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewDetachedFromWindow(v: View?) {
      }

      override fun onViewAttachedToWindow(v: View?) {
        // currentBanner is still null until the carousel selects its first page.
        EventTracker.instance.trackBannerShow(currentBanner)
      }
    })
  }

  class RecommendItemListener : OnItemBindListener<Recommend> {
    /**
     * Works on the item alone and ignores the view holder and position.
     */
    override fun bind(viewHolder: ItemViewHolder, item: Recommend?, position: Int) {
      EventTracker.instance.trackRecommendationShow(item)
    }

  }

  override fun createPageName(): String {
    return "research"
  }

  private fun observeViewModel() {

    // Replaces the carousel data, then redraws every page.
    viewModel.banners.observe(this) { banners ->
      bannerAdapter.setDate(banners)
      bannerAdapter.notifyDataSetChanged()
    }

    viewModel._refreshEvent.observe(this) {
      // Ends whichever refresh or load-more animation is running.
      requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoading()
    }

    //热点布局是否显示
    viewModel.hasHotSpot.observe(this) {
      // Title and shadow container toggle together; GONE drops both from layout so the header
      // takes no space. Exposure is reported on show only when pageName is set.
      if (it == true) {
        hotSpotView.findViewById<FrameLayout>(R.id.title_hotspot).visibility = View.VISIBLE
        hotSpotView.findViewById<ShadowLayout>(R.id.shadow_hotspot).visibility = View.VISIBLE
        if (pageName != null) {
          EventTracker.instance.trackBlockShow(ParamValue.hotspot.value)
        }
      } else {
        hotSpotView.findViewById<FrameLayout>(R.id.title_hotspot).visibility = View.GONE
        hotSpotView.findViewById<ShadowLayout>(R.id.shadow_hotspot).visibility = View.GONE
      }
    }

    viewModel.hasRecommend.observe(this) {
      if (it == true) {
        // Only the shadow container toggles here; the rest of the recommendation header stays in
        // layout.
        recommendView.findViewById<ShadowLayout>(R.id.shadow_recommend).visibility = View.VISIBLE
      } else {
        recommendView.findViewById<ShadowLayout>(R.id.shadow_recommend).visibility = View.GONE
      }
    }
    // The search hint follows the latest keyWords noticeInfo.
    searchVm.keyWords.observe(this) { searchTitleView?.hint = it.noticeInfo }
  }

  /**
   * 回到首页顶部
   * */
  fun scrollToTop() {
    // Jumps to adapter position 0, the banner header, with zero offset, then starts the refresh
    // spinner, which triggers the reload listener.
    homeLayoutManager.scrollToPositionWithOffset(0, 0)
    view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.autoRefresh()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Reports tab exposure, then, only when pageName exists, the hot-spot block if it is shown and
   * attached, and the banner if its header is attached.
   */
  private fun reportExposure() {
    pageName?.let {
      EventTracker.instance.trackTabShow(it)
    }
    if (pageName != null) {
      if (hotSpotView.findViewById<ShadowLayout>(R.id.shadow_hotspot).visibility == View.VISIBLE) {
        if (hotSpotView.isAttachedToWindow) {
          EventTracker.instance.trackBlockShow(ParamValue.hotspot.value)
        }
      }
      if (bannerView.isAttachedToWindow) {
        EventTracker.instance.trackBannerShow(currentBanner)
      }
    }
  }

  /**
   * Exposures are sent again each time the fragment becomes visible, so returning to this tab
   * counts as a new show.
   */
  override fun onVisible() {
    super.onVisible()
    reportExposure()
  }

}
