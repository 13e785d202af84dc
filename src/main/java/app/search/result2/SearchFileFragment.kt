/*
 * Shows the file part of a search result in a list that loads further pages on demand. It uses the
 * same activity-scoped SearchMutliVm as the course list, but reads its file streams. A
 * BindingAdapter over fileList renders rows through FileResultAdapter, and load more calls
 * nextFilePage. Observers end loading, set the no-more-data mark and switch the empty layout.
 * trackResultChange passes tracking values and the current file page to FileResultAdapter.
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
import app.search.binding.SearchMultiFragmentBinding
import app.search.result.FileResultAdapter
import com.evvomex.net.bean.search.SearchRes
import com.evvomex.net.bean.search.req.SearchReq
import com.evvomex.search.R
import com.evvomex.search.viewmodel.SearchMutliVm
import kotlinx.android.synthetic.main.fragment_search_result_file.*

class SearchFileFragment : BaseViewModelFragment<SearchMutliVm, SearchMultiFragmentBinding>() {
    // Shared with other fragments of the same activity that request this class, so list and page
    // state live beyond this fragment's view.
    override fun provideViewModel() = ViewModelProvider(requireActivity()).get(SearchMutliVm::class.java)
    private val fileAdapter by lazy {
        FileResultAdapter()
    }

    private val searchResultAdapter by lazy {
        BindingAdapter<SearchRes>(viewModel.fileList).apply {
            addItemConfig(fileAdapter)
        }
    }

    override fun getLayoutId() = R.layout.fragment_search_result_file

    // A first failed inflation is logged and retried once; a second failure is thrown on to the
    // caller.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            return super.onCreateView(inflater, container, savedInstanceState)
        } catch (e: Exception) {
            // Log the failure and try inflating once more
            Logger.logDebug("----------" + e.message)
            return super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        recycler_view.adapter = searchResultAdapter
        recycler_view.layoutManager = LinearLayoutManager(activity)
        refresh.setOnLoadMoreListener {
            viewModel.nextFilePage()
        }

        observeViewModel()
    }

    fun observeViewModel() {
        // Runs finishLoading for every emission regardless of its value.
        viewModel.fileLoadingDone.observe(this, Observer {
            refresh.finishLoading()
        })
        viewModel.fileNoMore.observe(this, Observer {
            refresh.setNoMoreData(it == true)
        })
        // When true, the filter-empty layout is set and load more is off. Otherwise only load more
        // is switched back on.
        viewModel.fileEmpty.observe(this, Observer {
            if (it == true) {
                searchResultAdapter.setEmptyLayoutRes(R.layout.search_filte_empty_view)
                refresh.setEnableLoadMore(false)
            } else {
                refresh.setEnableLoadMore(true)
            }
        })
    }

    // The view model's filePage at call time is added to the given values before they reach
    // fileAdapter.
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
        fileAdapter.setSearchParams(
            searchReq,
            click_option,
            is_tag,
            menu_name,
            result_type,
            course_num,
            file_num,
            content_num,
            tag_name,
            viewModel.filePage, search_from,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
