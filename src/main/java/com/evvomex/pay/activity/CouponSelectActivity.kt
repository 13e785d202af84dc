/*
 * Shows a refreshable list of coupons from CouponSelectVm and returns the coupon the user taps.
 * ARouter injects the "type" and "coupon" extras. A tap serializes the coupon to JSON through
 * ARouter's SerializationService, sets it under "coupon" with RESULT_OK, and finishes.
 * Pull-to-refresh asks the view model to reload.
 */
package com.evvomex.pay.activity

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemClickListener
import app.ui.style.finishLoading
import com.evvomex.res.BR
import app.coupon.databinding.BaseCouponSelectBinding
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.net.bean.en.CouponScopeType
import com.evvomex.pay.R
import com.evvomex.pay.viewmodel.CouponSelectVm
import kotlinx.android.synthetic.main.activity_coupon_select.*

@Route(path = "/pay/couponselect")
class CouponSelectActivity : BaseDVMActivity<CouponSelectVm, BaseCouponSelectBinding>() {
    @Autowired(name = "type")
    lateinit var couponScopeType: CouponScopeType
    @Autowired(name = "coupon")
    lateinit var selectedCoupon: Coupon
    // Binds each item of viewModel.coupons to item_coupon_select through the BR.coupon variable;
    // it is first created when initView attaches it.
    private val couponAdapter by lazy {
        SimpleListAdapter(viewModel.coupons, BR.coupon, R.layout.item_coupon_select)
    }

    override fun initView() {
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = couponAdapter

        refresh.setOnRefreshListener {
            viewModel.refresh()
        }

        // Every loadingState emission ends the refresh indicator, whatever its value.
        viewModel.loadingState.observe(this, Observer {
            refresh.finishLoading()
        })

        couponAdapter.setBindListener { _, _, _ ->

        }
        couponAdapter.setOnItemClickListener(object : OnItemClickListener<Coupon> {
            override fun onItemClick(coupon: Coupon, position: Int) {
                // The chosen coupon goes back to the caller as its "coupon" extra came in (JSON).
                selectedCoupon = coupon
                val json = ARouter.getInstance().navigation(SerializationService::class.java).object2Json(coupon)
                // Leaving with back sets no result, so the caller gets the default cancelled code
                // and no "coupon" extra.
                setResult(RESULT_OK, Intent().putExtra("coupon", json))
                finish()
            }
        })
    }

    override fun getViewModelInstance() = CouponSelectVm()

    override fun getLayoutId() = R.layout.activity_coupon_select
}
