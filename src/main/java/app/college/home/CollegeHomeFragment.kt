/*
 * Builds the college tab as one vertical list. HeaderFooterAdapter wraps the latest-courses
 * adapter and puts six head views in front of it: banner, module grid, course bar, recent courses,
 * recommended grid and the latest title. The data-bound heads are inflated through inflateHead, so
 * each has the view model as vm and the fragment as lifecycle owner. Each course list gets its own
 * CourseClickHandler with its own tracking value. Banners and modules navigate through
 * NavigatorRouter. A pull-down calls viewModel.refresh() and a pull-up calls refreshLatest(). Both
 * gestures are ended when latestFinished emits.
 */
package app.college.home

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemClickListener
import app.base.fragment.vm.BaseViewModelFragment
import app.college.adapter.CourseClickHandler
import app.college.binding.CollegeHomeFragmentBinding
import app.college.binding.CollegeListBaseBinding
import app.home.banner.BannerAdapter
import app.navigator.NavigatorRouter
import app.track.event.ParamValue
import app.ui.adapter.wrapper.HeaderFooterAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.banner.BannerView
import com.evvomex.banner.indicator.RectangleIndicator
import com.evvomex.college.R
import com.evvomex.college.viewmodel.CollegeHomeVm
import com.evvomex.net.bean.Module
import com.evvomex.net.bean.config.Banner
import com.evvomex.res.BR
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The college tab: banner, icons, the course bar, my recent courses, recommended courses and the
 * latest courses, which page in as the list is pulled up. Course taps open the course through
 * CollegeNavigator; banners and icons follow their action.
 */
@Route(path = "/college/fragment")
class CollegeHomeFragment : BaseViewModelFragment<CollegeHomeVm, CollegeHomeFragmentBinding>() {

    /**
     * Looked up on each read, so it is null before the view exists and after it is gone. The head
     * lazies use it as the parent they inflate against.
     */
    private val recycler: RecyclerView?
        get() = view?.findViewById(R.id.college_recycler)

    /**
     * Inflating against the list without attaching gives the view layout params for that list.
     * Each lazy builds its view once per fragment instance.
     */
    private val bannerView by lazy { layoutInflater.inflate(R.layout.home_head_banner, recycler, false) }
    private val moduleView by lazy { layoutInflater.inflate(R.layout.home_head_module, recycler, false) }
    private val courseBarBinding by lazy { inflateHead(R.layout.college_head_course_bar) }
    /**
     * The college_head_study layout must produce a CollegeListBaseBinding. Otherwise this cast
     * throws.
     */
    private val studyBinding by lazy { inflateHead(R.layout.college_head_study) as CollegeListBaseBinding }
    private val recommendBinding by lazy { inflateHead(R.layout.college_head_course_recommend) }
    private val updateTitleBinding by lazy { inflateHead(R.layout.college_head_update_title) }

    private val bannerAdapter by lazy { BannerAdapter() }
    private val moduleAdapter by lazy { SimpleListAdapter(viewModel.modules, BR.module, R.layout.item_modules) }
    private val studyAdapter by lazy {
        // value!! requires the view model to have set studyCourses by the time initViews first
        // reads this adapter. A null value throws there. recommendCourses below has the same
        // precondition.
        SimpleListAdapter(viewModel.studyCourses.value!!, BR.course, R.layout.item_course_recent)
    }
    private val recommendAdapter by lazy {
        SimpleListAdapter(viewModel.recommendCourses.value!!, BR.course, R.layout.item_course_recommend)
    }
    /**
     * The adapter gets latestList itself, the same list the view model's refreshLatest works with.
     */
    private val latestAdapter by lazy { SimpleListAdapter(viewModel.latestList, BR.course, R.layout.item_course_all) }

    private val layoutManager by lazy { LinearLayoutManager(activity, RecyclerView.VERTICAL, false) }

    override fun provideViewModel(): CollegeHomeVm = CollegeHomeVm()

    override fun getLayoutId(): Int = R.layout.fragment_college

    /**
     * Setting vm and the lifecycle owner here lets LiveData used in the head layouts update while
     * the fragment is active.
     */
    private fun inflateHead(layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, recycler, false).also {
            it.setVariable(BR.vm, viewModel)
            it.lifecycleOwner = this
        }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding?.setVm(viewModel)
        // The heads are wrapped around latestAdapter in the order the addHeader calls run below.
        val headerAdapter = HeaderFooterAdapter(latestAdapter)
        headerAdapter.addHeader(bannerView)
        headerAdapter.addHeader(moduleView)
        headerAdapter.addHeader(courseBarBinding.root)
        headerAdapter.addHeader(studyBinding.root)
        headerAdapter.addHeader(recommendBinding.root)
        headerAdapter.addHeader(updateTitleBinding.root)

        val banner = bannerView.findViewById<BannerView<Banner, *>>(R.id.banner)
        banner.setIndicator(RectangleIndicator(requireContext()))
        banner.setAdapter(bannerAdapter)
        bannerAdapter.listener = object : BannerAdapter.OnBannerClickListener {
            override fun onBannerClick(banner: Banner) {
                NavigatorRouter.navigate(banner.action, banner.param)
            }
        }

        moduleView.findViewById<RecyclerView>(R.id.module_recycler).apply {
            // Four module icons per row.
            layoutManager = GridLayoutManager(activity, 4)
            adapter = moduleAdapter
            // With no item animator, module rows change without animation.
            itemAnimator = null
        }
        moduleAdapter.setOnItemClickListener(OnItemClickListener<Module> { item, _ ->
            NavigatorRouter.navigate(item.action, item.param)
        })

        studyBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = studyAdapter
        }
        // The three course lists differ only in the ParamValue handed to their CourseClickHandler.
        studyAdapter.setOnItemClickListener(CourseClickHandler(ParamValue.course_recently.value))

        recommendBinding.root.findViewById<RecyclerView>(R.id.recycler_recommend).apply {
            // Two recommended courses per row.
            layoutManager = GridLayoutManager(activity, 2)
            adapter = recommendAdapter
        }
        recommendAdapter.setOnItemClickListener(CourseClickHandler(ParamValue.course_recom.value))
        latestAdapter.setOnItemClickListener(CourseClickHandler(ParamValue.course_update.value))

        // The safe calls leave the list unset when the view cannot be found.
        recycler?.layoutManager = layoutManager
        recycler?.adapter = headerAdapter

        val refresh = view.findViewById<SmartRefreshLayout>(R.id.refresh)
        // A pull-down reloads every section through the view model. A pull-up only asks for the
        // next latest page.
        refresh.setOnRefreshListener { viewModel.refresh() }
        refresh.setOnLoadMoreListener { viewModel.refreshLatest() }

        viewModel.banners.observe(this, Observer {
            // The banner list is handed to the adapter, which is then told to redraw.
            bannerAdapter.setDate(it)
            bannerAdapter.notifyDataSetChanged()
        })
        // The latest page ends both a pull-down refresh and a load-more.
        viewModel.latestFinished.observe(this, Observer {
            refresh.finishRefresh()
            refresh.finishLoadMore()
        })
    }

    /**
     * Double-tapping the tab: back to the top, and every section loads again.
     */
    fun scrollToTopAndRefresh() {
        // Offset 0 at position 0 puts the banner head flush with the top of the list.
        layoutManager.scrollToPositionWithOffset(0, 0)
        // autoRefresh runs the same refresh gesture as a pull-down, so the listener from initViews
        // calls viewModel.refresh(). The safe call skips it when the view is gone.
        view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.autoRefresh()
    }
}
