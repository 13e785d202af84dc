/*
 * Builds a circle home page as one vertical list: a banner carousel, the user's own circles, a
 * general circle list and a blog title row are inflated as header views and placed above the blog
 * items by a HeaderFooterAdapter. CircleHomeVm LiveData drives the page through the observers in
 * observeViewModel. Those observers refill the shared circles list or rely on the view model's own
 * lists (circleBuffer, blogs), then notify the nested adapters and show or hide header sections.
 * initViews wires everything in order: headers into the outer adapter, banner callbacks,
 * observers, then the nested RecyclerViews and their adapters. Exposure events are reported on
 * banner page changes, on attach, and each time the fragment becomes visible.
 */
package app.circle.home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.res.BR
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.evvomex.banner.BannerView
import com.evvomex.banner.indicator.RectangleIndicator
import com.evvomex.banner.interfaces.OnBannerPageChangeListener
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.CircleHomeVm
import com.evvomex.common.vm.SearchKeyWordsVm
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.config.Banner
import com.evvomex.net.bean.en.CircleUserStatus
import analytics.tracking.EventTracker as TrackingEventTracker
import analytics.tracking.TrackValue
import app.base.fragment.vm.BaseViewModelFragment
import app.circle.binding.AbstractCircleHomeBinding
import app.circle.binding.CircleHomeBinding2 as CircleHomeBinding
import app.circle.blog2.BlogViewItem
import app.home.banner.BannerAdapter
import app.navigator.NavigatorRouter as ActionNavigator
import app.navigator.CircleNavigator
import app.navigator.SearchNavigator
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.track.event.SearchTracker
import app.ui.style.finishLoading
import adapter.delegate.BindingAdapter
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemClickListener
import app.ui.adapter.wrapper.HeaderFooterAdapter
import java.util.ArrayList

/**
 * Registered with ARouter under this path, so it can be created from a path string.
 */
@Route(path = "/circle/fragment")
class CircleFragment : BaseViewModelFragment<CircleHomeVm, CircleHomeBinding>() {
    /**
     * Scoped to this fragment. Its first use is the lifecycle.addObserver call in initViews, and
     * its keyWords feed the search box hint.
     */
    private val searchVm : SearchKeyWordsVm by lazy {
        ViewModelProvider(this)[SearchKeyWordsVm::class.java]
    }

    /**
     * This is cached on first access, so if `rootView` is null then, the hint and the click
     * listener are never applied.
     */
    private val searchTitle:TextView? by lazy {
        rootView?.findViewById(R.id.search_title)
    }

    /**
     * Backing list of circleAdapter. The circleList observer clears and refills it in place, so
     * the adapter must keep holding this same list instance.
     */
    val circles = ArrayList<Circle>()
    /**
     * The outer RecyclerView is passed only as a parent for layout params, with attachToRoot
     * false, because the view is added later through addHeader. It is first touched in initViews,
     * after the fragment view exists.
     */
    private val headCircleBinding by lazy {
        DataBindingUtil.inflate<AbstractCircleHomeBinding>(
                layoutInflater, R.layout.circle_head_circle_list,
                view?.findViewById<RecyclerView>(R.id.recycler_circle), false
        )
    }
    private val bannerView by lazy {
        layoutInflater.inflate(
                R.layout.circle_head_banner,
                view?.findViewById<RecyclerView>(R.id.recycler_circle),
                false
        )
    }
    private val myCircleView by lazy {
        layoutInflater.inflate(
                R.layout.circle_head_my_circle,
                view?.findViewById<RecyclerView>(R.id.recycler_circle),
                false
        )
    }
    /**
     * The circle list header is the data-bound root, so headCircleBinding.setViewModel in
     * initViews applies to this header.
     */
    private val circleListView by lazy { headCircleBinding.root }

    private val blogTitleView by lazy {
        layoutInflater.inflate(
                R.layout.circle_head_blog_title,
                view?.findViewById<RecyclerView>(R.id.recycler_circle),
                false
        )
    }

    override fun provideViewModel(): CircleHomeVm = CircleHomeVm()

    private val bannerAdapter by lazy { BannerAdapter() }

    private val circleAdapter: SimpleListAdapter<Circle> by lazy {
        SimpleListAdapter(
                circles,
                BR.circle, R.layout.item_circle
        )
    }

    /**
     * Reads viewModel.circleBuffer directly. The myCircles observer copies nothing, so this list
     * shows whatever circleBuffer holds when notifyDataSetChanged runs.
     */
    private val myCircleAdapter : SimpleListAdapter<Circle> by lazy {
        SimpleListAdapter(viewModel.circleBuffer, BR.circle, R.layout.item_circle)
    }

    /**
     * Built only if an activity is present on first access. The lazy caches the result, so a null
     * here stays null for this fragment instance, and concatAdapter wraps that value.
     */
    private val blogAdapter : BindingAdapter<Blog>?  by lazy {
        activity?.let {
            BindingAdapter(viewModel.blogs).apply {
                addItemConfig(
                    BlogViewItem(
                        activity = it,
                        showCircle = true,
                        sourcePage = TrackValue.circle
                    )
                )
            }
        }

    }

    /**
     * The same instance serves the outer list and scrollToTop, which must scroll the manager that
     * list actually uses.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Header order follows the order of addHeader calls in initViews, and blog items come after
     * all headers.
     */
    private val concatAdapter by lazy { HeaderFooterAdapter(blogAdapter)}

    /**
     * Null until the carousel first selects a page. The attach and visibility reports reuse it.
     */
    private var selectedBanner:Banner? = null

    /**
     * Every observer uses the fragment itself as the LifecycleOwner.
     */
    fun observeViewModel() {
        viewModel.banners.observe(this, Observer {
            bannerAdapter.setDate(it)
            bannerAdapter.notifyDataSetChanged()
        })

        viewModel.myCircles.observe(this, Observer {

            // The tip and the nested list switch together. reportVisibleExposure checks this
            // list's visibility to decide whether to report the mine-circle block.
            if (it != null && it.isNotEmpty()) {
                myCircleView.findViewById<TextView>(R.id.my_circle_tip).visibility = View.VISIBLE
                myCircleView.findViewById<RecyclerView>(R.id.recycler_view_my).visibility =
                    View.VISIBLE

                myCircleAdapter.notifyDataSetChanged()
                pageName?.let {
                    EventTracker.instance.trackBlockShow(ParamValue.mine_circle.value)
                }
            } else {
                myCircleView.findViewById<TextView>(R.id.my_circle_tip).visibility = View.GONE
                myCircleView.findViewById<RecyclerView>(R.id.recycler_view_my).visibility=View.GONE
            }
        })

        viewModel.circleList.observe(this, Observer {

            // A null emission leaves the previous list and visibility untouched.
            if (it == null) {
                return@Observer
            }

            // The list is cleared first so it mirrors only the latest emission. For example, 2
            // items followed by an emission of 5 leaves 5, not 7. Both size branches add every
            // item and hide circle_more.
            circles.clear()
            if (it.size > 3) {
                circles.addAll(it)
                circleListView.findViewById<TextView>(R.id.circle_more).visibility = View.GONE
            } else {
                circles.addAll(it)
                circleListView.findViewById<TextView>(R.id.circle_more).visibility = View.GONE
            }

            circleAdapter.notifyDataSetChanged()



            // An empty list hides the title and the nested list. The header view itself stays in
            // the outer adapter.
            if (it.isEmpty()) {
                circleListView.findViewById<FrameLayout>(R.id.title_circle_list).visibility =
                    View.GONE
                circleListView.findViewById<RecyclerView>(R.id.recycler_circle).visibility =
                    View.GONE
            } else {
                circleListView.findViewById<FrameLayout>(R.id.title_circle_list).visibility =
                    View.VISIBLE
                circleListView.findViewById<RecyclerView>(R.id.recycler_circle).visibility =
                    View.VISIBLE
                pageName?.let {
                    EventTracker.instance.trackBlockShow(ParamValue.circle_list.value)
                }
            }

        })
        // Only a true value ends loading on the outer refresh layout; false is ignored.
        viewModel.loadFailed.observe(this, Observer {
            if (it) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoading()
            }
        })

        viewModel.hasBlogs.observe(this, Observer {
            if (it) {
                blogTitleView.findViewById<TextView>(R.id.tip_selected_title).visibility =View.VISIBLE
            } else {
                blogTitleView.findViewById<TextView>(R.id.tip_selected_title).visibility =View.GONE
            }
        })
        // The hint follows each keyWords emission. Nothing changes if searchTitle resolved to
        // null.
        searchVm.keyWords.observe(this, Observer {
            searchTitle?.hint = it.noticeInfo
        })

    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        lifecycle.addObserver(searchVm)
        requireView().findViewById<RecyclerView>(R.id.recycler_circle).layoutManager= layoutManager
        // Skipped when binding is null. The header binding gets the same view model, so both
        // layouts bind one instance.
        binding?.setViewModel(viewModel)
        headCircleBinding.setViewModel(viewModel)

        // Resulting outer positions: banner first, then my circles, circle list and blog title,
        // then blogs.
        concatAdapter.addHeader(bannerView)
        concatAdapter.addHeader(myCircleView)
        concatAdapter.addHeader(circleListView)
        concatAdapter.addHeader(blogTitleView)

        //banner
        bannerView.findViewById<BannerView<*, *>>(R.id.banner)
            .setIndicator(RectangleIndicator(requireContext()))
        bannerView.findViewById<BannerView<*, *>>(R.id.banner)
            .setAdapter(bannerAdapter)

        // Navigates with the banner's own action and param, then sends the click to both trackers
        // under the circle page value.
        bannerAdapter.listener = object : BannerAdapter.OnBannerClickListener {
            override fun onBannerClick(banner: Banner) {
                ActionNavigator.instance.navigate(banner.action, banner.param)

                EventTracker.instance.trackBannerClick(banner)
                TrackingEventTracker.instance.clickBanner(
                        currentPage = TrackValue.circle.value,
                        title = banner.bannername,
                        rank = banner.priority,
                        url = banner.bannerurl

                )
            }
        }

        bannerView.findViewById<BannerView<*, *>>(R.id.banner)
            .setBannerPageChangeListener(object : OnBannerPageChangeListener {

                // selectedBanner is updated on every page. A show event is sent only while the
                // fragment is user-visible and the banner is attached, so pages changing off
                // screen are not reported.
                override fun onPageSelected(data: Any, position: Int) {
                    super.onPageSelected(data, position)
                    if (data is Banner) {
                        selectedBanner = data
                        if (userVisible==true) {
                            if(bannerView.isAttachedToWindow){
                                EventTracker.instance.trackBannerShow(data)
                                TrackingEventTracker.instance.showBanner(
                                        currentPage = TrackValue.home.value,
                                        title = data.bannername,
                                        rank = data.priority,
                                        url = data.bannerurl
                                )
                            }
                        }
                    }

                }
            })

        // The observers reach the header views through the lazy properties, so they refer to the
        // same views that were just added as headers.
        observeViewModel()


        myCircleView.findViewById<RecyclerView>(R.id.recycler_view_my).layoutManager =
            LinearLayoutManager(activity)
        // This id matches the outer list in the fragment layout. Looking it up from circleListView
        // finds the header's nested list, while requireView() lookups find the outer one.
        circleListView.findViewById<RecyclerView>(com.evvomex.circle.R.id.recycler_circle).layoutManager =
            LinearLayoutManager(activity)


        myCircleView.findViewById<RecyclerView>(R.id.recycler_view_my).adapter = myCircleAdapter
        circleListView.findViewById<RecyclerView>(com.evvomex.circle.R.id.recycler_circle).adapter =
            circleAdapter

        requireView().findViewById<RecyclerView>(R.id.recycler_circle).adapter = concatAdapter

        // With item animators removed, the full notifyDataSetChanged refreshes redraw rows without
        // animation.
        myCircleView.findViewById<RecyclerView>(R.id.recycler_view_my).itemAnimator = null
        circleListView.findViewById<RecyclerView>(com.evvomex.circle.R.id.recycler_circle).itemAnimator =
            null

        myCircleAdapter.clickListener = OnItemClickListener<Circle> { item, _ ->
            CircleNavigator.instance.toCircleDetail(item)
            EventTracker.instance.trackBlockClick(
                ParamValue.mine_circle.value,
                ParamValue.item.value,
                item.id,
                item.name
            )
        }
        // UNBUY circles open the not-joined page and every other status opens detail. The click is
        // tracked either way.
        circleAdapter.clickListener = OnItemClickListener<Circle> { item, _ ->
            if (item.userStatus != CircleUserStatus.UNBUY) {
                CircleNavigator.instance.toCircleDetail(item)
            }
            if (item.userStatus == CircleUserStatus.UNBUY) {
                CircleNavigator.instance.toCircleNotJoin(item)
            }
            EventTracker.instance.trackBlockClick(
                ParamValue.circle_list.value,
                ParamValue.item.value,
                item.id,
                item.name
            )
        }
        // Row exposure is reported from the bind callback; holder and position go unused.
        myCircleAdapter.setBindListener { holder, item, p   ->
            TrackingEventTracker.instance.showMyCircleItem( item.id,item.name)
        }

        circleAdapter.setBindListener { holder, item, p   ->
            TrackingEventTracker.instance.showCircleItem( item.id,item.name)
        }

        // Pull-to-refresh reloads every section through the view model. A failed load is ended by
        // the loadFailed observer.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            viewModel.reloadAll()
        }

        searchTitle?.setOnClickListener {
            SearchNavigator.instance.openSearchByCircle()

            SearchTracker.trackSearchClick(null, null, null, null)
        }

        // Registered after the banner is wired, so attach reports use selectedBanner as set by
        // page changes.
        addBannerAttachListener()
    }

    /**
     * The listener goes on bannerView.rootView, the topmost view of the banner's hierarchy at the
     * time of this call. Each attach reports selectedBanner, which is still null before any page
     * is selected.
     */
    fun addBannerAttachListener(){
        bannerView.rootView.addOnAttachStateChangeListener( object:View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View?) {
                EventTracker.instance.trackBannerShow(selectedBanner)
            }
            override fun onViewDetachedFromWindow(v: View?) {
            }
        })
    }
    /**
     * Jumps to position 0, the banner header, with no offset. It then ends any refresh in
     * progress; if the view is gone, only the scroll runs.
     */
    fun scrollToTop(){
        layoutManager.scrollToPositionWithOffset(0,0)
        view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh()
    }
    /**
     * Reports the tab first. Each block is then reported only if its list is visible and its
     * header is attached, so hidden or scrolled-away sections are skipped.
     */
    fun reportVisibleExposure() {
        pageName?.let {
            EventTracker.instance.trackTabShow(it)
        }
        if(pageName!=null){
            if(myCircleView.findViewById<RecyclerView>(R.id.recycler_view_my).visibility==View.VISIBLE){
                if(myCircleView.isAttachedToWindow){
                    EventTracker.instance.trackBlockShow(ParamValue.mine_circle.value)
                }
            }
            if(circleListView.findViewById<RecyclerView>(R.id.recycler_circle).visibility==View.VISIBLE){
                if(circleListView.isAttachedToWindow){
                    EventTracker.instance.trackBlockShow(ParamValue.circle_list.value)
                }
            }
            if(bannerView.isAttachedToWindow){
                EventTracker.instance.trackBannerShow(selectedBanner)
            }

        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_circle

    /**
     * Re-runs the exposure reports every time the base class signals visibility.
     */
    override fun onVisible() {
        super.onVisible()
        reportVisibleExposure()

    }

    /**
     * A fixed name; the exposure reports in this class are skipped whenever pageName is null.
     */
    override fun createPageName(): String? {
        return "circle"
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
