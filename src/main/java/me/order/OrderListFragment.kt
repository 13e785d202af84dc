/*
 * Shows a pull-to-refresh, load-more list of the orders held by a MyOrderVm built for one
 * orderType. The RecyclerView adapter is a BindingAdapter over viewModel.orders that picks one of
 * two delegates per order by product type, and a tap opens the order detail. Gestures call into
 * the view model, whose loadingFinished and refreshDone events stop the refresh layout and install
 * the empty view.
 */
package me.order

import adapter.delegate.AdapterDelegate
import adapter.delegate.BindingAdapter
import adapter.delegate.source.OnItemClickListener
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.fragment.vm.BaseViewModelFragment
import com.evvomex.res.BR
import app.me.databinding.RefreshListBaseBinding
import app.navigator.MeNavigator
import app.ui.style.finishLoading
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.evvomex.common.EmptyView
import com.evvomex.me.R
import com.evvomex.me.viewmodel.MyOrderVm
import com.evvomex.net.bean.en.ProductType
import com.evvomex.net.bean.order.Order
import kotlinx.android.synthetic.main.fragment_order.*

class OrderListFragment() : BaseViewModelFragment<MyOrderVm, RefreshListBaseBinding>() {

    private var orderType: Int? = null
    // The no-argument constructor leaves orderType null, and provideViewModel passes that null on
    // to MyOrderVm.
    constructor(orderType: Int) : this() {
        this.orderType = orderType
    }

    override fun provideViewModel(): MyOrderVm = MyOrderVm(orderType)

    private fun observeViewModel() {
        // The emitted value is ignored; every event calls finishLoading on the refresh layout.
        viewModel.loadingFinished.observe(this) { finish ->
            refresh.finishLoading()
        }
        viewModel.refreshDone.observe(this) {
            // Set on every refresh result. If activity is null at that moment, the empty view
            // becomes null.
            adapterLazy.value.emptyView =
                activity?.run {
                    EmptyView(
                        this,
                        R.mipmap.empty_order, "暂无订单"
                    )
                }
        }
    }

    // Lazy, so viewModel is not read while the fragment is being constructed. The first access
    // comes when initViews assigns the recycler adapter.
    private val adapterLazy = lazy {
        BindingAdapter(viewModel.orders).apply {
            addItemConfig(OrderConsumeAdapter())
            addItemConfig(OrderRechargeAdapter())
        }
    }

    val adapter: BindingAdapter<Order> by adapterLazy

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        recycler_view.layoutManager = LinearLayoutManager(activity)
        recycler_view.adapter = adapter
        refresh.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refreshOrders()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadNextPage()
            }
        })

        observeViewModel()

        adapter.setOnItemClickListener(OrderItemClickListener)
    }

    class OrderConsumeAdapter : AdapterDelegate<Order>() {
        override fun getLayoutId(): Int {
            return R.layout.item_order_consume
        }

        override fun getItemType(): Int {
            return BR.order
        }

        /**
         * Complements OrderRechargeAdapter. RECHARGE orders go there, and every other order, plus
         * a null item (null != RECHARGE is true), comes here, so each position matches exactly one
         * delegate.
         */
        override fun matches(item: Order?, position: Int): Boolean {
            return item?.productType != ProductType.RECHARGE
        }
    }

    class OrderRechargeAdapter : AdapterDelegate<Order>() {
        override fun getLayoutId(): Int {
            return R.layout.item_order_recharge
        }

        override fun getItemType(): Int {
            return BR.order
        }

        override fun matches(item: Order?, position: Int): Boolean {
            return item?.productType == ProductType.RECHARGE
        }
    }

    object OrderItemClickListener : OnItemClickListener<Order> {
        override fun onItemClick(item: Order, position: Int) {
            MeNavigator.toOrderDetail(item)
        }
    }
}
