/*
 * Shows a paged list of circles. The adapter reads the view model's circles list, and the refresh
 * layout's pull-down and load-more gestures call refresh and loadNextPage on the view model. Each
 * refresh event the view model posts stops the layout's loading indicator, so both gestures end
 * through the same observer. Tapping a row opens that circle by its id.
 */
package com.evvomex.circle.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemClickListener
import app.ui.style.finishLoading
import com.evvomex.res.BR
import app.circle.binding.AbstractRefreshListBinding
import app.navigator.CircleNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.CircleListVm
import com.evvomex.net.bean.circle.Circle
import kotlinx.android.synthetic.main.activity_circle_list.*

@Route(path = "/circle/list")
class CircleListActivity : BaseDVMActivity<CircleListVm, AbstractRefreshListBinding>() {

    // Lazy, so viewModel.circles is first read when initView assigns the adapter to the
    // RecyclerView, not while the activity is being constructed.
    private val adapter by lazy {
        SimpleListAdapter<Circle>(
            viewModel.circles,
            BR.circle,
            R.layout.item_circle
        )
    }

    // view + view event
    override fun initView() {
        // Without this observer, the refresh or load-more indicator stays active after the view
        // model finishes a load.
        observeRefreshEvent()
        recycler_view_circle.layoutManager = LinearLayoutManager(this)
        recycler_view_circle.adapter = adapter
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadNextPage()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refresh()
            }
        })
        adapter.clickListener = CircleItemClickListener
    }

    override fun getViewModelInstance() = CircleListVm()
    override fun getLayoutId() = R.layout.activity_circle_list


    private fun observeRefreshEvent() {
        // Every emission ends loading, whatever value it carries, so success and failure both stop
        // the indicator.
        viewModel._refreshEvent.observe(this, Observer {
            refresh.finishLoading()
        })
    }

    // A stateless singleton shared by every instance of the screen; a null item is ignored.
    private object CircleItemClickListener : OnItemClickListener<Circle> {
        override fun onItemClick(item: Circle?, position: Int) {
            item?.also {
                CircleNavigator.instance.toCircleTemp(it.id)
            }
        }
    }


}
