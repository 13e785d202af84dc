/*
 * Base fragment for blog topic lists. It builds an AllTopicModel for circleId and hands it to the
 * subclass's initViewModel before returning it. It then shows viewModel.blogList in a RecyclerView
 * whose pull-to-refresh calls loadTopics and whose load-more calls loadMoreTopics. Subclasses also
 * configure the shared adapter through bindAdapter. Observers stop the refresh indicator, set an
 * empty view, and copy the list size into an activity-scoped BlogOperateVm.
 */
package app.circle.topic

import android.os.Bundle
import android.view.View
import adapter.delegate.BindingAdapter
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.vm.BaseViewModelFragment
import app.circle.binding.AllTopicBindingBase
import app.ui.style.finishLoading
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.AllTopicModel
import com.evvomex.common.EmptyView
import com.evvomex.common.vm.BlogOperateVm
import com.evvomex.net.bean.circle.CircleMenu
import com.evvomex.net.bean.circle.blog.Blog

abstract class BaseTopicFragment(val circleId: String? = null, val circleMenu: CircleMenu? = null) :
    BaseViewModelFragment<AllTopicModel, AllTopicBindingBase>() {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * topCount.
     */
    protected val viewModel2 by activityViewModels<BlogOperateVm>()

    /**
     * Built on first access, so viewModel.blogList is read when initViews first uses adapter
     * rather than at construction.
     */
    private val adapterLazy = lazy { BindingAdapter<Blog>(viewModel.blogList) }
    val adapter: BindingAdapter<Blog>
        get() = adapterLazy.value

    override fun provideViewModel(): AllTopicModel {
        val vm = AllTopicModel(circleId)
        // Subclasses must configure the vm parameter here, because it is not yet returned as the
        // fragment's viewModel.
        initViewModel(vm)
        return vm
    }

    abstract fun initViewModel(vm:AllTopicModel)

    override fun getLayoutId() = R.layout.fragment_all_topic

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding?.setModel(viewModel)
        // The subclass sees the adapter before it is attached to the RecyclerView below.
        bindAdapter(adapter)
        observeData()
        setupExtras()
        requireView().findViewById<RecyclerView>(R.id.recycler_view_list).layoutManager =
            LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.recycler_view_list).adapter = adapter
        // With no item animator, item changes redraw without animation.
        requireView().findViewById<RecyclerView>(R.id.recycler_view_list).itemAnimator = null
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
            .setOnRefreshListener { viewModel.loadTopics() }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
            .setOnLoadMoreListener { viewModel.loadMoreTopics() }

        requireView().findViewById<RecyclerView>(R.id.recycler_view_list)
            .addOnScrollListener(TopicScrollListener())
    }

    abstract fun bindAdapter(adapter: BindingAdapter<Blog>)

    fun setupExtras() {
    }

    private fun observeData() {
        viewModel._refreshEvent.observe(this) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoading()
        }
        viewModel.emptyLiveData.observe(this) {
            // A null empty view is passed when the fragment is no longer attached to an activity,
            // since requireActivity would throw.
            adapter.setEmptyView(
                if (activity != null)
                    EmptyView(requireActivity(), R.mipmap.empty_content, "暂无内容")
                else
                    null
            )
        }

        viewModel.blogListLiveData.observe(this) {
            // Each new list replaces topCount with its size; for example, a list of 12 blogs sets
            // it to 12.
            viewModel2.topCount = it.size
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class TopicScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
