/*
 * Shows one search's results in a single scrolling list: a tag header, a course header and a file
 * header sit above a paged list of blog items. The course and file headers each hold their own
 * nested list. All data comes from a view model shared across the activity. initViews attaches the
 * headers and adapters, wires clicks and pull-to-refresh, then subscribes to the view model's live
 * data, which shows or hides header sections and "more" tips and sets the empty view and refresh
 * state. trackResultChange stores the tracking context and passes it to the three item configs, so
 * item clicks and tag-header clicks report the same values.
 */
package app.search.result2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.vm.BaseViewModelFragment
import app.log.Logger
import app.search.binding.AbstractSearchMultiBinding
import app.search.result.CourseHomeResultAdapter
import app.search.result.FileResultAdapter
import app.search.result.SearchBlogItem
import app.track.event.ParamValue
import app.track.event.SearchTracker
import app.ui.adapter.wrapper.HeaderFooterAdapter
import app.ui.style.finishLoading
import adapter.delegate.BindingAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.evvomex.net.bean.search.SearchTagRes
import com.evvomex.net.bean.search.req.SearchReq
import com.evvomex.search.R
import com.evvomex.search.viewmodel.SearchMutliVm
import androidx.lifecycle.ViewModelProvider

class SearchResultFragment() : BaseViewModelFragment<SearchMutliVm, AbstractSearchMultiBinding>() {
    /**
     * These values are kept only in fields, not in arguments, so a fragment the system rebuilds
     * through the no-argument constructor has a null searchReq, a no-op tag listener and no
     * more-click listener.
     */
    constructor(
        searchReq: SearchReq?,
        tagClick: (res: SearchTagRes) -> Unit,
        moreClickListener: MoreClickListener
    ) : this() {
        this.searchReq = searchReq
        this.tagClickListener = tagClick
        this.moreClickListener = moreClickListener
    }

    /**
     * Tracking context, written only by trackResultChange and read only by reportSearch; every
     * field stays null until the first trackResultChange call.
     */
    private var isTag: String? = null
    private var menuName: String? = null
    private var resultType: String? = null
    private var courseNum: Int? = null
    private var fileNum: Int? = null
    private var contentNum: Int? = null
    private var tagName: String? = null
    private var clickOption: String? = null
    private var searchFrom: String? = null


    /**
     * The default does nothing, so a tag-header click with no host listener only sends the report.
     */
    private var tagClickListener: ((res: SearchTagRes) -> Unit) = {

    }

    /**
     * The fragment's recycler view is passed as parent only for layout parameters, since attach is
     * false. This must first be read once the view exists, which initViews ensures; before that
     * the parent is null.
     */
    private val tagHeadView by lazy {
        layoutInflater.inflate(
            R.layout.search_head_tag,
            view?.findViewById<RecyclerView>(R.id.recycler_view),
            false
        )
    }
    private val courseHeadView by lazy {
        layoutInflater.inflate(
            R.layout.search_head_course,
            view?.findViewById<RecyclerView>(R.id.recycler_view),
            false
        )
    }
    /**
     * Despite its name, this is the item config for course rows; trackResultChange hands it the
     * tracking parameters.
     */
    private val searchTracker by lazy {
        CourseHomeResultAdapter()
    }
    /**
     * Reads viewModel.courseShown on first access, so it must not be touched before the view model
     * is provided.
     */
    private val courseAdapter by lazy {
        BindingAdapter(viewModel.courseShown).apply {
            addItemConfig(searchTracker)
        }
    }

    private val fileHeadView by lazy {
        layoutInflater.inflate(
            R.layout.search_head_file,
            view?.findViewById<RecyclerView>(R.id.recycler_view),
            false
        )
    }

    /**
     * Item config for file rows, which also receives the tracking parameters.
     */
    private val viewProvider by lazy {
        FileResultAdapter()
    }
    private val fileAdapter by lazy {
        BindingAdapter(viewModel.fileShown).apply {
            addItemConfig(viewProvider)
        }
    }
    private val blogAdapter by lazy {
        BindingAdapter(viewModel.blogList).apply {
            addItemConfig(resultTracker)
        }
    }
    /**
     * Wraps the blog adapter so the header views come before the blog rows in the outer list.
     */
    private val headAdapter by lazy {
        HeaderFooterAdapter(blogAdapter)
    }

    /**
     * Item config for blog rows, built with the fragment's context, which is null if first read
     * while detached.
     */
    private val resultTracker by lazy {
        SearchBlogItem(context)
    }

    private var searchReq: SearchReq? = null

    private var moreClickListener: MoreClickListener? = null

    override fun provideViewModel(): SearchMutliVm {
        // The view model is scoped to the activity, so it is shared with other fragments there.
        // Each call sets its searchReq from this fragment's value only when that is not null, as
        // it is after recreation.
        return ViewModelProvider(requireActivity()).get(SearchMutliVm::class.java).apply {
            this@SearchResultFragment.searchReq?.let { this.searchReq = it }
        }
    }

    private fun observeViewModel() {
        // Each section flag shows its header's outer RelativeLayout only when true; false or null
        // hides it.
        viewModel.tagValid.observe(this) {
            tagHeadView.findViewById<RelativeLayout>(R.id.search_head_tag).visibility =
                if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.courseNonEmpty.observe(this) {
            courseHeadView.findViewById<RelativeLayout>(R.id.search_head_course).visibility =
                if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.fileNonEmpty.observe(this) {
            fileHeadView.findViewById<RelativeLayout>(R.id.search_head_file).visibility =
                if (it == true) View.VISIBLE else View.GONE
        }
        // A null tag result leaves the previous tag text in place.
        viewModel.tagResult.observe(this) {
            if (it == null) return@observe
            tagHeadView.findViewById<TextView>(R.id.tv_search_head_tag).text = it.tagName
        }
        viewModel.courseHasMore.observe(this) {
            courseHeadView.findViewById<TextView>(R.id.tip_course_more).visibility =
                if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.fileHasMore.observe(this) {
            fileHeadView.findViewById<TextView>(R.id.tip_file_more).visibility =
                if (it == true) View.VISIBLE else View.GONE
        }
        // Ends the load-more animation whenever a blog page finishes, whatever value is emitted.
        viewModel.blogLoadingDone.observe(this) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoading()
        }
        // With no blog results the empty layout shows and pull-to-refresh is turned off; false or
        // null clears the empty view and turns refresh back on.
        viewModel.blogEmptyFlag.observe(this) {
            if (it == true) {
                blogAdapter.setEmptyLayoutRes(R.layout.search_filte_empty_view)
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableRefresh(false)
            } else {
                blogAdapter.clearEmptyView()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableRefresh(true)
            }
        }
        // Load-more is enabled only for true, so null disables paging.
        viewModel.blogHasMore.observe(this) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(it == true)
        }
    }

    /**
     * Sends a tag-header click event with the context stored by the last trackResultChange, the
     * tag param value and the blog page current at click time; five positional slots are passed as
     * null.
     */
    private fun reportSearch() {
        SearchTracker.trackSearchResultClick(
            searchReq,
            clickOption,
            isTag,
            menuName,
            resultType,
            courseNum,
            fileNum,
            contentNum,
            tagName,
            ParamValue.tag.value,
            null,
            null,
            null,
            null,
            null,
            viewModel.blogPage,
            searchFrom
        )
    }

    /**
     * The searchReq argument goes only to the item configs; reportSearch keeps using the field set
     * by the constructor. viewModel.blogPage is read now, so the configs keep the page as of this
     * call, while reportSearch reads the page at click time.
     */
    fun trackResultChange(
        searchReq: SearchReq?,
        click_option: String?,
        is_tag: String?,
        menu_name: String?,
        result_type: String,
        course_num: Int?,
        file_num: Int?,
        content_num: Int?,
        tag_name: String?,
        search_from: String?,
    ) {
        this.isTag = is_tag
        this.menuName = menu_name
        this.resultType = result_type
        this.courseNum = course_num
        this.fileNum = file_num
        this.contentNum = content_num
        this.tagName = tag_name
        this.clickOption = click_option
        this.searchFrom = search_from
        // Each of the three configs gets the same eleven values, so course, file and blog clicks
        // carry matching context.
        searchTracker.setSearchParams(
            searchReq,
            click_option,
            is_tag,
            menu_name,
            result_type,
            course_num,
            file_num,
            content_num,
            tag_name,
            viewModel.blogPage,
            search_from
        )
        viewProvider.setSearchParams(
            searchReq,
            click_option,
            is_tag,
            menu_name,
            result_type,
            course_num,
            file_num,
            content_num,
            tag_name,
            viewModel.blogPage,
            search_from
        )
        resultTracker.setParams(
            searchReq,
            click_option,
            is_tag,
            menu_name,
            result_type,
            course_num,
            file_num,
            content_num,
            tag_name,
            viewModel.blogPage,
            search_from
        )
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding?.setMultiVm(viewModel)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(activity)
        // Registers the view model as an observer of this fragment's lifecycle.
        lifecycle.addObserver(viewModel)
        // The order of these calls sets the display order: tag, course, file, then the blog rows.
        // The headers are added before the adapter is set on the list.
        headAdapter.addHeader(tagHeadView)
        headAdapter.addHeader(courseHeadView)
        headAdapter.addHeader(fileHeadView)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = headAdapter

        courseHeadView.findViewById<RecyclerView>(R.id.recycler_view_course).layoutManager =
            LinearLayoutManager(activity)
        courseHeadView.findViewById<RecyclerView>(R.id.recycler_view_course).adapter = courseAdapter

        fileHeadView.findViewById<RecyclerView>(R.id.recycler_view_files).layoutManager =
            LinearLayoutManager(activity)
        fileHeadView.findViewById<RecyclerView>(R.id.recycler_view_files).adapter = fileAdapter



        courseHeadView.findViewById<TextView>(R.id.tip_course_more).setOnClickListener {
            moreClickListener?.onCourseMoreClick()
        }
        fileHeadView.findViewById<TextView>(R.id.tip_file_more).setOnClickListener {
            moreClickListener?.onFileMoreClick()
        }
        // Passes the tag ids and name of the current tag result, both null if none has loaded yet,
        // then reports the click.
        tagHeadView.setOnClickListener {
            tagClickListener(SearchTagRes(viewModel.tagResult.value?.tagIds, viewModel.tagResult.value?.tagName))
            reportSearch()
        }
        // Reruns the search with the view model's current request; if that is null nothing runs
        // and the refresh indicator is not finished here.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            viewModel.searchReq?.let { it1 -> viewModel.search(it1) }
        }
        // Observers are registered last, so their first values reach headers that are already
        // attached and adapters already set.
        observeViewModel()
    }

    override fun getLayoutId() = R.layout.fragment_search_result

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A failed first inflation is logged and retried once
        return try {
            super.onCreateView(inflater, container, savedInstanceState)
        } catch (e: Exception) {
            Logger.logDebug("----------${e.message}")
            // A second failure is not caught and goes to the caller.
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host to handle taps on the course and file "more" tips.
     */
    interface MoreClickListener {
        fun onCourseMoreClick()
        fun onFileMoreClick()
    }
}
