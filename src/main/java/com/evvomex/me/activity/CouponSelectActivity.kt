/*
 * Lists the view model's coupons in a vertical RecyclerView, inflating each row from item_coupon
 * and binding it through the BR.coupon variable. The adapter takes viewModel.coupons directly, so
 * the rows show whatever that collection holds when they are bound.
 */
package com.evvomex.me.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.SimpleListAdapter
import com.evvomex.res.BR
import app.me.databinding.CouponListBaseBinding
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.me.R
import com.evvomex.me.viewmodel.CouponVm
import com.evvomex.net.bean.coupon.Coupon

class CouponSelectActivity : BaseDVMActivity<CouponVm, CouponListBaseBinding>() {

    /**
     * Lazy, so viewModel is first read when initView assigns the adapter and not when the activity
     * is constructed.
     */
    private val adapter: SimpleListAdapter<Coupon> by lazy {
        SimpleListAdapter(
            viewModel.coupons,
            BR.coupon,
            R.layout.item_coupon
        )
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(
                this@CouponSelectActivity
            )
            adapter = this@CouponSelectActivity.adapter
        }
    }

    override fun getViewModelInstance() = CouponVm()

    override fun getLayoutId() = R.layout.activity_coupon
}
