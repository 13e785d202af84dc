/*
 * Lists a circle's files through FileListVm and opens a file preview when a row is tapped. The
 * circle id is kept in the fragment arguments, so provideViewModel can recover it after the
 * framework re-creates the fragment with an empty id. Pull-to-refresh calls viewModel.refresh and
 * load-more calls viewModel.reload. Each loading emission stops the indicator.
 */
package app.circle.topic

import android.os.Bundle
import android.view.View
import adapter.delegate.BindingAdapter
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.vm.BaseViewModelFragment
import app.circle.binding.FileListBinding
import com.evvomex.res.BR
import app.navigator.FileNavigator
import app.ui.style.finishLoading
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.FileListVm
import com.evvomex.net.bean.File

/**
 * With no argument, circleId is an empty string; the arguments carry it into a fragment that the
 * framework re-creates.
 */
class FileListFragment (private val circleId: String = "")
: BaseViewModelFragment<FileListVm, FileListBinding>() {

    init {
        // Only a non-empty id is written, so a re-created instance keeps the argument its original
        // instance saved.
        if (circleId.isNotEmpty()) arguments = Bundle().apply { putString("circleId", circleId) }
    }

    /**
     * Binds each File in viewModel.files to item_file through the BR.file variable. It is created
     * on first use, after the view model exists.
     */
    private val adapterLazy = lazy {
        SimpleListAdapter<File>(
            viewModel.files,
            BR.file, R.layout.item_file).also { adapter->
                adapter.setOnItemClickListener(object : OnItemClickListener<File> {
                    override fun onItemClick(item: File?, position: Int) {
                        // A null item is ignored, so a tap with no data opens nothing.
                        item?.let {
                            FileNavigator.toFilePreview(it.fileUrl, it.fileName)
                        }
                    }
                })
        }
    }
    val adapter: BindingAdapter<File>
        get() = adapterLazy.value

    override fun provideViewModel(): FileListVm {
        // The argument wins over the field. For example, a fragment re-created without arguments
        // to its constructor has circleId "" but still reads the original id from arguments.
        return FileListVm(arguments?.getString("circleId") ?: circleId)
    }

    override fun getLayoutId() = R.layout.fragment_file_list

    private fun observeRefresh() {
        // The indicator is finished on every emission, whatever value is emitted.
        viewModel.loading.observe(this) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoading()
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        observeRefresh()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter =adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.reload()
                }
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.refresh()
                }
            })

        // These register the same calls as the combined listener above. Refresh still calls
        // refresh() and load-more still calls reload(), whichever listener the layout keeps.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener { viewModel.reload()}
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener { viewModel.refresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
