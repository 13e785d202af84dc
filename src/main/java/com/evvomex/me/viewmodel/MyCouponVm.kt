/*
 * Lists coupons page by page and sends a chosen coupon to a temporary order screen based on its
 * scope type. loadCoupons replaces the list for page 1 and appends for any other page. It records
 * the page only on success, so loadNextPage asks again for the same page after a failure.
 * useCoupon sets needRefresh before navigating, and onResume then reloads page 1 once.
 */
package com.evvomex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import app.navigator.PayNavigator
import app.net.ApiManager
import app.net.api.CouponApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.net.bean.en.CouponScopeType
import com.evvomex.net.bean.en.OrderSourceType
import androidx.databinding.ObservableArrayList

class MyCouponVm : BaseViewModel() {
    private val couponApi: CouponApi = ApiManager.create(CouponApi::class.java)

    val coupons = ObservableArrayList<Coupon>()

    val loadingFinished = MutableLiveData<Boolean>()
    val refreshDone = MutableLiveData<Boolean>()

    /**
     * Starts false, so resuming reloads only after a coupon has been used.
     */
    private var needRefresh = false
    private var page = 1

    fun loadCoupons(page: Int) {
        launch({
            couponApi.couponList(status = 0, scopeType = 4, page = page)
        }, {
            // Page 1 replaces the list, so a refresh leaves no stale coupons.
            if (page == 1) {
                coupons.clear()
            }
            coupons.addAll(it.records)
            this.page = page
        }, complete = {
            loadingFinished.value = true
            refreshDone.value = true
        })
    }

    fun useCoupon(coupon: Coupon) {
        needRefresh = true
        when (coupon.scopeType) {
            CouponScopeType.VIP -> {
                useVipCoupon(coupon = coupon)
            }
            CouponScopeType.CIRCLE -> {
                useCircleCoupon(coupon = coupon)
            }
            CouponScopeType.COLLEGE -> {
                useCollegeCoupon(coupon = coupon)
            }
            else -> {
                // No order screen opens here, so no reload is needed on return.
                needRefresh = false
                toast("此优惠券支持多个商品\n请到具体商品订单页使用")
            }
        }
    }

    fun useVipCoupon(coupon: Coupon) {
        PayNavigator.instance.toTempOrderBySource(sourceId = coupon.sourceId.toString(), sourceType = OrderSourceType.VIP, couponId = coupon.id)
    }

    fun useCollegeCoupon(coupon: Coupon) {
        // A null or non-positive sourceId names no single product, so only a hint is shown.
        if ((coupon.sourceId ?: 0) > 0) {
            PayNavigator.instance.toTempOrderBySource(sourceId = coupon.sourceId.toString(), sourceType = OrderSourceType.COLLEGE, couponId = coupon.id)
        } else {
            toast("此优惠券支持多个商品\n请到具体商品订单页使用")
        }
    }

    fun useCircleCoupon(coupon: Coupon) {
        if ((coupon.sourceId ?: 0) > 0) {
            PayNavigator.instance.toTempOrderBySource(sourceId = coupon.sourceId.toString(), sourceType = OrderSourceType.CIRCLE, couponId = coupon.id)
        } else {
            toast("此优惠券支持多个商品\n请到具体商品订单页使用")
        }
    }

    fun loadNextPage() {
        loadCoupons(page + 1)
    }

    fun refreshCoupons() {
        loadCoupons(1)
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refreshCoupons()
            // Cleared after the reload starts, so later resumes without a new coupon use don't
            // reload.
            needRefresh = false
        }
    }

}
