/*
 * Lists recharge products in a three-column grid, tracks which one is selected and opens the order
 * dialog for it. The selection lives in selectedIndex and selectedProduct, which the click handler
 * and the inner ProductItemBinder share. Taps change the index and rebind both affected rows, and
 * the binder then styles each row and records the selected product. The account's usingDeposit is
 * reported as a recharge-show event on every account update and again on each resume.
 */
package com.evvomex.me.activity

import android.graphics.Color
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import androidx.recyclerview.widget.GridLayoutManager
import com.evvomex.res.BR
import app.me.databinding.AccountBaseBinding
import app.navigator.PayNavigator
import app.track.event.EventTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.me.R
import com.evvomex.me.viewmodel.MyAccountVm
import com.evvomex.net.bean.account.Account
import com.evvomex.net.bean.en.ProductType
import com.evvomex.net.bean.order.OrderPageInfo
import com.evvomex.net.bean.product.Product
import kotlinx.android.synthetic.main.activity_my_account.*

@Route(path = "/me/myaccount", extras = 1)
class MyAccountActivity : BaseDVMActivity<MyAccountVm, AccountBaseBinding>() {
    private val adapter by lazy {
        SimpleListAdapter<Product>(viewModel.products, BR.product, R.layout.item_account_buy)
    }
    // Starts at 0, so the first product is highlighted and becomes selectedProduct when its row is
    // first bound.
    private var selectedIndex = 0
    private var selectedProduct: Product? = null

    override fun initView() {
        binding?.viewModel = viewModel
        adapter.setBindListener(ProductItemBinder())
        // Example: tapping position 4 while 0 is selected notifies rows 0 and 4, so row 0 is
        // rebound with the plain style and row 4 with the highlighted style.
        adapter.setOnItemClickListener { item, position ->
            val lastSelectedIndex = selectedIndex
            selectedIndex = position
            adapter.notifyItemChanged(lastSelectedIndex)
            adapter.notifyItemChanged(selectedIndex)
            selectedProduct = item
        }
        recycler_view.layoutManager = GridLayoutManager(this, 3)
        recycler_view.adapter = adapter
        btn_recharge.setOnClickListener {
            val orderPageInfo = OrderPageInfo()
            // Blocks the order and shows a toast until a product has been selected or bound as
            // selected.
            if (selectedProduct == null) {
                showToast("请选择充值金额")
                return@setOnClickListener
            }
            selectedProduct?.picUrl?.let {
                orderPageInfo.cover = it
            }
            // Built from a fixed prefix, the product name and the coin-name string resource.
            orderPageInfo.title =
                "充值" + selectedProduct?.name + resources.getString(R.string.yc_coin)
            orderPageInfo.subTitle = selectedProduct?.description ?: ""
            // Missing prices fall back to 0.0.
            orderPageInfo.currentPrice = selectedProduct?.price?.toDouble() ?: 0.0
            orderPageInfo.costPrice = selectedProduct?.costPrice?.toDouble() ?: 0.0
            // Marks the order as a recharge and passes the product along with the page info.
            orderPageInfo.productType = ProductType.RECHARGE
            orderPageInfo.productId = selectedProduct?.id
            PayNavigator.toDialogOrder(orderPageInfo, selectedProduct)
        }
        observeDeposit()
    }

    override fun getViewModelInstance(): MyAccountVm {
        return MyAccountVm()
    }

    // DepositObserver holds no activity reference and only reports usingDeposit from each account
    // value.
    private fun observeDeposit() {
        val account = viewModel.account
        account.observe(this, DepositObserver())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_account
    }

    override fun provideToken(): String {
        return "myAccount"
    }

    override fun onResume() {
        super.onResume()
        // Reports the latest cached account on return to the screen, since the observer only fires
        // on new values or when the activity starts observing.
        val data = viewModel.account.value
        data?.usingDeposit?.let {
            val d: Double = it.toDouble()
            EventTracker.trackRechargeShow(d)
        }
    }

    // An inner class, so it can read selectedIndex and set selectedProduct on the activity while
    // binding.
    inner class ProductItemBinder : OnItemBindListener<Product> {
        override fun bind(viewHolder: ItemViewHolder, item: Product?, position: Int) {
            // The selected row gets the filled background and white text, and every other row gets
            // the outlined background and dark grey text.
            if (position == selectedIndex) {
                selectedProduct = item
                viewHolder.setBackgroundRes(
                    R.id.rl_buy,
                    R.drawable.rect_cor2_ff8550_stroke_fa7442
                )
                viewHolder.setTextColor(R.id.tv_coin_count, Color.parseColor("#ffffff"))
                viewHolder.setTextColor(R.id.tv_fee, Color.parseColor("#ffffff"))
                viewHolder.setTextColor(R.id.tip_unit, Color.parseColor("#ffffff"))
            } else {
                viewHolder.setBackgroundRes(R.id.rl_buy, R.drawable.rect_cor2_df_line)
                viewHolder.setTextColor(R.id.tv_coin_count, Color.parseColor("#333333"))
                viewHolder.setTextColor(R.id.tv_fee, Color.parseColor("#333333"))
                viewHolder.setTextColor(R.id.tip_unit, Color.parseColor("#333333"))
            }
        }
    }

    companion object {
        class DepositObserver : androidx.lifecycle.Observer<Account> {
            override fun onChanged(data: Account) {
                data.usingDeposit?.let {
                    val d: Double = it.toDouble()
                    EventTracker.trackRechargeShow(d)
                }
            }
        }
    }
}
