/*
 * Shows one order's details through OrderDetailVm and lets the user copy its out-trade number. The
 * router fills orderInfo and orderId from the "order" and "id" extras. getViewModelInstance hands
 * both to the view model's constructor, so they must be injected before the view model is created,
 * or it receives nulls.
 */
package com.evvomex.me.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.me.R
import com.evvomex.me.viewmodel.OrderDetailVm
import com.evvomex.net.bean.order.Order
import app.me.databinding.OrderDetailBinding
import app.common.ClipboardUtils
import kotlinx.android.synthetic.main.activity_order_detail.*

@Route(extras = 1, path = "/me/order/detail")
class OrderDetailActivity : BaseDVMActivity<OrderDetailVm, OrderDetailBinding>() {

    @Autowired(name = "order")
    @JvmField
    var orderInfo: Order? = null

    @Autowired(name = "id")
    @JvmField
    var orderId: String? = null

    override fun initView() {
        binding?.detailVm = viewModel
        btn_copy.setOnClickListener {
            // Reads orderLive's value at click time; while it is still null, nothing is copied and
            // no toast appears.
            viewModel.orderLive.let {
                val info = it.value
                info?.let {
                    ClipboardUtils.copyText(this@OrderDetailActivity, info.outTradeNo)
                    showToast("复制成功")
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun getViewModelInstance(): OrderDetailVm {
        return OrderDetailVm(orderId, orderInfo)
    }

    override fun provideToken(): String {
        return "orderDetail"
    }
}
