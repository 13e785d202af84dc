/*
 * Loads college-scope coupons when the view model is created and appends the returned records to
 * an observable list that a bound view can watch.
 */
package com.evvomex.me.viewmodel

import androidx.databinding.ObservableArrayList
import app.net.ApiManager
import app.net.api.CouponApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.net.bean.en.CouponScopeType

class CouponVm : BaseViewModel() {

    private val couponApi: CouponApi = ApiManager.create(CouponApi::class.java)
    val coupons = ObservableArrayList<Coupon>()

    /**
     * 加载兑换券列表（学校）
     */
    fun loadCouponList() {
        // Records are added with addAll, so a second call appends after the existing entries
        // instead of replacing them.
        launch({
            couponApi.couponList(CouponScopeType.COLLEGE.value, 0)
        }, { data ->
            coupons.addAll(data.records)
        })
    }

    override fun onCreate() {
        super.onCreate()
        loadCouponList()
    }

}
