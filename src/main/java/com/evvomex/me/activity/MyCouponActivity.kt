/*
 * Shows the user's coupons in a pull-to-refresh list backed by MyCouponVm. initView binds the view
 * model and sets up the adapter over viewModel.coupons. It sends refresh gestures to
 * refreshCoupons and load-more gestures to loadNextPage, then starts a refresh at once. The view
 * model's loadingFinished and refreshDone signals come back to close the refresh indicator and
 * attach the empty view. Tapping a coupon asks the view model to use it, and the redeem button
 * opens a web page.
 */
package com.evvomex.me.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.common.EmptyView
import com.evvomex.me.R
import com.evvomex.me.viewmodel.MyCouponVm
import com.evvomex.net.bean.coupon.Coupon
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemClickListener
import com.evvomex.res.BR
import app.me.databinding.CouponBaseBinding
import app.navigator.WebNavigator
import app.config2.AppConfig
import app.ui.style.finishLoading
import kotlinx.android.synthetic.main.activity_my_coupon.*

@Route(extras = 1, path = "/me/mycoupon")
class MyCouponActivity : BaseDVMActivity<MyCouponVm, CouponBaseBinding>() {
    // Built lazily from viewModel.coupons, so the first access must come after the view model
    // exists. initView is that first access.
    private val couponAdapter by lazy { SimpleListAdapter(viewModel.coupons, BR.coupon, R.layout.item_coupon) }
    // Built lazily, so it is first created when refreshDone fires, not when the screen opens.
    private val emptyView by lazy { EmptyView(this, R.mipmap.empty_content, "你还没有优惠券") }

    override fun initView() {
        binding?.setViewModel(viewModel)
        couponAdapter.clickListener = CouponClickListener()
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = couponAdapter
        refresh.setOnRefreshListener { viewModel.refreshCoupons() }
        refresh.setOnLoadMoreListener { viewModel.loadNextPage() }
        refresh.autoRefresh()
        viewModel.loadingFinished.observe(this, { refresh.finishLoading() })
        // The empty view is attached only after a refresh completes; later emissions set the same
        // lazily built view again.
        viewModel.refreshDone.observe(this, { couponAdapter.setEmptyView(emptyView) })
        btn_redeem.setOnClickListener(RedeemClickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_coupon
    }

    override fun getViewModelInstance(): MyCouponVm {
        return MyCouponVm()
    }

    override fun provideToken(): String {
        return "myCouponList"
    }

    /**
     * 优惠券点击，只处理状态为 0 的券
     */
    inner class CouponClickListener : OnItemClickListener<Coupon?> {
        override fun onItemClick(data: Coupon?, position: Int) {
            // Only a coupon whose status is exactly 0 gets through; a null coupon also returns
            // here, because null?.status is null, not 0, so the let below always sees a non-null
            // item.
            if (data?.status != 0) return
            data?.let { viewModel.useCoupon(it) }
        }
    }

    // As an object it keeps no reference to the activity; the redeem URL is read from AppConfig on
    // each click.
    object RedeemClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            WebNavigator.openWeb(AppConfig.getRedeemUrl())
        }

    }
}
