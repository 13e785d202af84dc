/*
 * Keeps a growing list of college-scoped coupons fetched page by page. onCreate loads the first
 * page, each success appends records and advances the page, and every completion posts true to
 * loadingState.
 */
package com.evvomex.pay.viewmodel

import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.net.bean.en.CouponScopeType

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import app.net.ApiManager
import app.net.api.CouponApi

class CouponSelectVm : BaseViewModel() {
    private val api: CouponApi = ApiManager.create(CouponApi::class.java)


    val coupons = ObservableArrayList<Coupon>()
    /**
     * Advanced only on success, so a failed request is retried with the same page; refresh appends
     * the next page.
     */
    private var page = 1

    val loadingState = MutableLiveData<Boolean>()


    fun loadCoupons() {
        launch({
            api.couponList(CouponScopeType.COLLEGE.value, 0, page = page)
        }, success = {
            page++
            coupons.addAll(it.records)
        }, complete = {
            loadingState.setValue(true)
        })
    }

    fun refresh() {
        loadCoupons()
    }


    override fun onCreate() {
        super.onCreate()
        loadCoupons()
    }
}
