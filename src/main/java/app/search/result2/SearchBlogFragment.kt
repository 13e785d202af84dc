/*
 * Shows blog search results for one tag in a list with pull to refresh and load more. The view
 * model is built for this fragment alone from the tag, circle, theme and time filters given to the
 * secondary constructor. initViews binds a BindingAdapter over the view model's blogList and then
 * subscribes to four view model streams. Those streams end loading, switch load more and the empty
 * layout, and report emptiness to the EmptyListener. trackResultChange adds the view model's
 * current page to the tracking values it hands to the tag item adapter.
 */
package app.search.result2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.delegate.BindingAdapter
import app.base.fragment.vm.BaseViewModelFragment
import app.ui.style.finishLoading
import app.search.binding.AbstractSearchBlogBinding
import app.search.result.SearchTagBlogItem
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.search.SearchTagRes
import com.evvomex.net.bean.search.req.SearchReq
import com.evvomex.search.R
import com.evvomex.search.viewmodel.SearchBlogVm
import kotlinx.android.synthetic.main.fragment_search_result_blog.*

class SearchBlogFragment() :
    BaseViewModelFragment<SearchBlogVm, AbstractSearchBlogBinding>() {
    // Stores the filters for provideViewModel. A fragment made through the no-argument constructor
    // keeps all five fields null, so its view model gets nulls and no empty callback is made.
    constructor(
        searchTagRes: SearchTagRes, circleId: String?,
        themeId: String?,
        timeType: Int?, emptyListener: EmptyListener
    ) : this() {
        this.searchTagRes = searchTagRes
        this.circleId = circleId
        this.themeId = themeId
        this.timeType = timeType
        this.emptyListener = emptyListener
    }

    interface EmptyListener {
        fun onEmptyChanged(isEmpty: Boolean)
    }

    // Built on first use, so it keeps the context and tag name from that moment; later changes to
    // searchTagRes do not reach it.
    val tagAdapter by lazy {
        SearchTagBlogItem(context, searchTagRes?.tagName)
    }
    // Reads viewModel.blogList on first access, so it must only be touched once the view model
    // exists.
    val blogAdapter by lazy {
        BindingAdapter<Blog>(viewModel.blogList).apply {
            addItemConfig(tagAdapter)
        }
    }
    var searchTagRes: SearchTagRes? = null
    var circleId: String? = null
    var themeId: String? = null
    var timeType: Int? = null
    var emptyListener: EmptyListener? = null
    // The field values are passed when the view model is created, so reassigning a field
    // afterwards does not change the view model.
    override fun provideViewModel() = SearchBlogVm(searchTagRes, circleId, themeId, timeType)
    override fun getLayoutId() = R.layout.fragment_search_result_blog
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        recycler_view_blog.layoutManager = LinearLayoutManager(activity)
        recycler_view_blog.adapter = blogAdapter
        // Pull to refresh starts again from the first page, while load more calls reload.
        refresh_blog.setOnRefreshListener { viewModel.loadFirstPage() }
        refresh_blog.setOnLoadMoreListener { viewModel.reload() }
        observeViewModel()

    }
    fun observeViewModel() {
        viewModel.loadFinished.observe(this, Observer {
            refresh_blog.finishLoading()
        })
        // A true value shows the filter-empty layout and turns off load more. False or null only
        // turns load more back on and leaves any empty layout already set.
        viewModel.showNoMatch.observe(this, Observer {
            if (it == true) {
                blogAdapter.setEmptyLayoutRes(R.layout.search_filte_empty_view)
                refresh_blog.setEnableLoadMore(false)
            } else {
                refresh_blog.setEnableLoadMore(true)
            }
        })
        viewModel.showEmpty.observe(this, Observer {
            emptyListener?.onEmptyChanged(it)
        })
        // True marks the list as having no more data, and false or null clears that mark.
        viewModel.hasData.observe(this, Observer {
            refresh_blog.setNoMoreData(it == true)
        })
    }

    // Passes the view model's page at call time along with the given values. It creates tagAdapter
    // if it does not exist yet.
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
        tagAdapter.setParams(
            searchReq,
            click_option,
            is_tag,
            menu_name,
            result_type,
            course_num,
            file_num,
            content_num,
            tag_name,
            viewModel.page,
            search_from,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
