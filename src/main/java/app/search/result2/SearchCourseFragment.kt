/*
 * Shows the course part of a search result as a list that pages by load more. It reads from a
 * SearchMutliVm scoped to the host activity. initViews binds a BindingAdapter over the view
 * model's courseList, with CourseResultAdapter as its item config, and asks for the next course
 * page on load more. It then subscribes to three course streams that end loading, mark the end of
 * data and switch the empty layout. trackResultChange hands tracking values and the current course
 * page to CourseResultAdapter.
 */
package app.search.result2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.delegate.BindingAdapter
import app.base.fragment.vm.BaseViewModelFragment
import app.ui.style.finishLoading
import app.log.Logger
import app.search.binding.SearchMultiBinding2
import app.search.result.CourseResultAdapter
import com.evvomex.net.bean.search.SearchRes
import com.evvomex.net.bean.search.req.SearchReq
import com.evvomex.search.R
import com.evvomex.search.viewmodel.SearchMutliVm
import kotlinx.android.synthetic.main.fragment_search_result_course.*

class SearchCourseFragment : BaseViewModelFragment<SearchMutliVm, SearchMultiBinding2>() {
    // Taken from the activity's store, so every fragment in that activity asking for this class
    // gets the same instance and its data.
    override fun provideViewModel() = ViewModelProvider(requireActivity()).get(SearchMutliVm::class.java)
    private val courseAdapter by lazy {
        CourseResultAdapter()
    }
    private val searchResultAdapter by lazy {
        BindingAdapter<SearchRes>(viewModel.courseList).apply {
            addItemConfig(courseAdapter)
        }
    }

    override fun getLayoutId() = R.layout.fragment_search_result_course

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        recycler_view.layoutManager = LinearLayoutManager(activity)
        recycler_view.adapter = searchResultAdapter
        // Only load more is wired here; no refresh listener is set.
        refresh.setOnLoadMoreListener {
            viewModel.nextCoursePage()
        }
        observeViewModel()
    }

    // If the first inflation throws any Exception, its message is logged and inflation runs once
    // more. An exception from the second call is not caught and reaches the caller.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            return super.onCreateView(
                inflater,
                container,
                savedInstanceState
            )
        } catch (e: Exception) {
            // Log the failure and try inflating once more
            Logger.logDebug("----------" + e.message)
            return super.onCreateView(
                inflater,
                container,
                savedInstanceState
            )
        }
    }

    fun observeViewModel() {
        // Any emission, whatever its value, calls finishLoading on the refresh layout.
        viewModel.courseLoadingDone.observe(this, Observer {
            refresh.finishLoading()
        })
        // True marks the course list as having no more pages, and false or null clears that mark.
        viewModel.courseNoMore.observe(this, Observer {
            refresh.setNoMoreData(it == true)
        })
        // True shows the filter-empty layout and disables load more, while false or null only
        // re-enables load more.
        viewModel.courseEmpty.observe(this, Observer {
            if (it == true) {
                searchResultAdapter.setEmptyLayoutRes(R.layout.search_filte_empty_view)
                refresh.setEnableLoadMore(false)
            } else {
                refresh.setEnableLoadMore(true)
            }
        })
    }

    // The view model's coursePage is read at call time and passed along with the given tracking
    // values.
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
        courseAdapter.setSearchParams(
            searchReq,
            click_option,
            is_tag,
            menu_name,
            result_type,
            course_num,
            file_num,
            content_num,
            tag_name,
            viewModel.coursePage, search_from,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
