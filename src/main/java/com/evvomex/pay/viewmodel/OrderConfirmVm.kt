/*
 * Drives an order confirmation screen: it lists coupons that fit the order, works out the amount
 * to pay from the chosen coupon, and places the order. submitOrder first sends the request to
 * filterOrders, and only on success does buildOrder create the order. Account payments finish at
 * once. Other pay types keep the build result and save a PayResultReq, which queryOrderResult
 * later checks and clears. The fields orderInfo, payType, selectedCoupon, payAmount and pageIndex
 * are shared across these calls. onCreate sets scopeType, which loadCoupons then sends with each
 * coupon request.
 */
package com.evvomex.pay.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.track.event.EventTracker as SensorsTracker
import app.core.base.config.PayResultStore
import app.config2.UserManager
import analytics.tracking.EventTracker
import analytics.tracking.TrackValue
import app.navigator.MeNavigator
import app.net.api.AccountApi
import app.net.api.CouponApi
import app.net.api.OrderApi
import app.net.ApiManager
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.account.Account
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.net.bean.en.CouponScopeType
import com.evvomex.net.bean.en.CouponType
import com.evvomex.net.bean.en.PayType
import com.evvomex.net.bean.en.ProductType
import com.evvomex.net.bean.order.OrderBuildReq
import com.evvomex.net.bean.order.OrderBuildRes
import com.evvomex.net.bean.order.OrderPageInfo
import com.evvomex.net.bean.req.PayResultReq
import kotlinx.coroutines.launch

/**
 * couponId names a coupon to preselect; loadCoupons applies it when a fitting coupon with that id
 * shows up in a loaded page.
 */
class OrderConfirmVm(
    var orderInfo: OrderPageInfo?,
    var couponId: String? = null
) : BaseViewModel() {
    private val orderApi by lazy { ApiManager.create(OrderApi::class.java) }
    private val accountApi by lazy { ApiManager.create(AccountApi::class.java) }
    private val couponApi by lazy { ApiManager.create(CouponApi::class.java) }
    val buildResult = MutableLiveData<OrderBuildRes>()
    val accountData = MutableLiveData(Account())
    val couponCount = MutableLiveData<Int>()
    var payType = MutableLiveData(PayType.ALIPAY)
    /**
     * Set in onCreate from the product type; its value filters the coupon list request.
     */
    var scopeType = CouponScopeType.DEFAULT
    var selectedCoupon = MutableLiveData<Coupon>()
    var payAmount = MutableLiveData<Double>()
    var couponList = ObservableArrayList<Coupon>()
    /**
     * Page 1 clears couponList before adding; every successful load then moves to the next page.
     */
    var pageIndex = 1
    /**
     * Starts true so the first onResume loads the account; markAccountStale sets it again so the
     * account reloads on the next resume.
     */
    private var needsAccountLoad = true
    val couponLoadEnded = MutableLiveData<Boolean>()
    val paymentSuccess = MutableLiveData<Boolean>()
    val couponLoadFlag = MutableLiveData<Boolean>()

    /**
     * pageIndex is not reset here, so this appends the next page rather than reloading.
     */
    fun refreshCoupons() = loadCoupons()

    fun submitOrder() {
        showLoadingUI(true)
        val orderBuildReq = OrderBuildReq()
        SensorsTracker.instance.trackOrderPayClick(
            orderBuildReq, orderInfo?.title ?: "", selectedCoupon.value, payAmount.value?.toInt()
        )
        orderBuildReq.shenceDto = SensorsTracker.instance.buildOrderDto(
            orderBuildReq,
            orderInfo?.title ?: "", selectedCoupon.value,payAmount.value?.toInt()
        )
        // With a null orderInfo, the request is sent carrying only the tracking data set above.
        orderInfo?.apply {
            orderBuildReq.sourceId = sourceId
            orderBuildReq.payType = payType.value
            orderBuildReq.productType = orderInfo?.productType
            orderBuildReq.uid = UserManager.currentUser().id
            orderBuildReq.productId = productId
            orderBuildReq.couponId = selectedCoupon.value?.id
            orderBuildReq.picUrl = cover
            // Account payments send coins from currentPriceYuan(); other types send the full
            // currentPrice truncated to Int (99.9 becomes 99). The coupon goes by id only, not as
            // a reduced price.
            if (payType.value == PayType.ACCOUNT){
                orderBuildReq.coins = currentPriceYuan().toDouble()
            }else{
                orderBuildReq.price = currentPrice.toInt()
            }
        }
        viewModelScope.launch {
            // filterOrders acts as a gate: on failure the loading UI is hidden and no order is
            // built; on success buildOrder shows loading again.
            val res = request {
                orderApi.filterOrders(orderBuildReq)
            }.await()
            if (res.isSuccess) {
                buildOrder(orderBuildReq)
            } else {
                showLoadingUI(false)
            }
        }
    }

    /**
     * Rebuilds the same amount, order number and pay type that buildOrder saved. It clears the
     * stored entry for that order number whatever the outcome.
     */
    fun queryOrderResult() = viewModelScope.launch {
        showLoadingUI(true)
        val payReq = PayResultReq()
        payReq.amount = orderInfo?.currentPrice ?: 0.0
        payReq.orderNo = buildResult.value?.outOrderId ?: ""
        payReq.payType = payType.value
        val res = request {
            orderApi.getPayResult(payReq)
        }.await()
        PayResultStore.instance.clear(payReq.orderNo)
        showLoadingUI(false)
        if (res.isSuccess) {
            // Only WXPAY or ALIPAY with a tradeStatus containing "SUCCESS" (any case) counts as
            // paid. A successful response with another status posts nothing and leaves
            // paymentSuccess unchanged; only a failed response posts false.
            if (payReq.payType == PayType.WXPAY && res.data?.tradeStatus?.contains(
                    "SUCCESS",
                    ignoreCase = true
                ) == true
            ) {
                toast("支付成功")
                EventTracker.instance.clickOrderPayResult(
                    TrackValue.success.value,
                    orderInfo?.productType,
                    orderInfo?.title,
                    orderInfo?.productId,
                    orderInfo?.currentPrice?.toInt(),
                    payType.value,
                    selectedCoupon.value?.amount,
                    selectedCoupon.value?.type
                )
                paymentSuccess.value = true
            } else if (payReq.payType == PayType.ALIPAY && res.data?.tradeStatus?.contains(
                    "SUCCESS",
                    ignoreCase = true
                ) == true
            ) {
                toast("支付成功")
                EventTracker.instance.clickOrderPayResult(
                    TrackValue.success.value,
                    orderInfo?.productType,
                    orderInfo?.title,
                    orderInfo?.productId,
                    orderInfo?.currentPrice?.toInt(),
                    payType.value,
                    selectedCoupon.value?.amount,
                    selectedCoupon.value?.type
                )
                paymentSuccess.value = true
            }
        } else {
            toast("支付失败，请重新发起支付")
            EventTracker.instance.clickOrderPayResult(
                TrackValue.failed.value,
                orderInfo?.productType,
                orderInfo?.title,
                orderInfo?.productId,
                orderInfo?.currentPrice?.toInt(),
                payType.value,
                selectedCoupon.value?.amount,
                selectedCoupon.value?.type
            )
            paymentSuccess.value = false
        }
    }

    /**
     * Flags the account as stale before navigating away, so onResume reloads the balance on
     * return.
     */
    fun markAccountStale() {
        needsAccountLoad = true
        MeNavigator.instance.toMyAccount()
    }

    fun restartCouponPaging() {
        pageIndex = 1
        loadCoupons()
    }

    fun loadAccount() {
        launch({ accountApi.accountDetail() }, { accountData.value = it })
    }


    override fun onStart() {
        super.onStart()
        loadCoupons()
    }

    /**
     * Maps the product to a coupon scope, with both circle products sharing CIRCLE. payAmount
     * starts at the undiscounted price.
     */
    override fun onCreate() {
        super.onCreate()
        scopeType = when (orderInfo?.productType) {
            ProductType.YEARVIP -> CouponScopeType.VIP
            ProductType.COURSEVIP -> CouponScopeType.COLLEGE
            ProductType.UNLOCKCIRCLE, ProductType.RENEWCIRLCE -> CouponScopeType.CIRCLE
            else -> CouponScopeType.DEFAULT
        }
        payAmount.value = orderInfo?.currentPrice
    }

    /**
     * Builds the order, then sends a paid or failed tracking event. Account payments end the
     * screen at once. Other pay types keep the response and save a PayResultReq so the result can
     * be queried later.
     */
    private fun buildOrder(orderBuildReq: OrderBuildReq) = viewModelScope.launch {
        showLoadingUI(true)
        EventTracker.instance.clickOrderPay(
            orderInfo?.productType,
            orderInfo?.title,
            orderInfo?.productId,
            orderInfo?.currentPrice?.toInt(),
            payType.value,
            selectedCoupon.value?.amount,
            selectedCoupon.value?.type
        )
        val res = request {
            orderApi.buildOrder(orderBuildReq)
        }.await()
        showLoadingUI(false)
        when {
            res.isSuccess -> {
                // Uses the pay type captured in the request at submit time, not the current
                // payType value.
                if (orderBuildReq.payType == PayType.ACCOUNT) {
                    toast("支付成功")
                    EventTracker.instance.clickOrderPayResult(
                        TrackValue.success.value,
                        orderInfo?.productType,
                        orderInfo?.title,
                        orderInfo?.productId,
                        orderInfo?.currentPrice?.toInt(),
                        payType.value,
                        selectedCoupon.value?.amount,
                        selectedCoupon.value?.type
                    )
                    finish()
                } else {
                    buildResult.value = res.data
                    val payReq = PayResultReq()
                    payReq.amount = orderInfo?.currentPrice ?: 0.0
                    payReq.orderNo = buildResult.value?.outOrderId ?: ""
                    payReq.payType = payType.value
                    // Stored under the order's outOrderId; queryOrderResult clears it by that same
                    // order number.
                    PayResultStore.instance.save(payReq)
                }
            }

            else -> {
                toast(res.msg)
                EventTracker.instance.clickOrderPayResult(
                    TrackValue.failed.value,
                    orderInfo?.productType,
                    orderInfo?.title,
                    orderInfo?.productId,
                    orderInfo?.currentPrice?.toInt(),
                    payType.value,
                    selectedCoupon.value?.amount,
                    selectedCoupon.value?.type
                )
            }
        }
    }

    fun loadCoupons() {
        launch({
            couponApi.couponList(scopeType.value, 0, page = pageIndex, limit = 100)
        }, {
            // Clearing only on the first page lets restartCouponPaging reload without duplicates
            // while later pages append.
            if (pageIndex == 1) couponList.clear()
            it.records.forEach { coupon ->
                val price = orderInfo?.currentPrice ?: 0.0
                // The full price must reach the coupon's threshold: with a price of 50, a coupon
                // needing 100 is skipped.
                if (price >= coupon.prerequisite) {
                    var result = true
                    // a coupon bound to a source only fits this order's source or product
                    if ((coupon.sourceId ?: 0) > 0) {
                        // Ids are compared as strings. A coupon with a null or non-positive
                        // sourceId fits any order.
                        result = coupon.sourceId?.toString() == orderInfo?.sourceId
                        if (!result) {
                            result = coupon.sourceId?.toString() == orderInfo?.productId
                        }
                    }
                    if (result) {
                        couponList.add(coupon)
                        // Reapplied whenever the preselected id appears, so the selection and
                        // payAmount follow the loaded coupon object.
                        if (coupon.id == couponId) {
                            applyCoupon(coupon)
                        }
                    }

                }
            }
            // Counts all fitting coupons gathered so far across pages, not just this page.
            couponCount.value = couponList.size
            // Advances even when the page held no records.
            pageIndex++
        }, complete = {
            couponLoadFlag.value = true
            couponLoadEnded.value = true
        })
    }

    /**
     * A null coupon restores the full price. A DISCOUNT coupon multiplies the price by its
     * discount (100 × 0.8 = 80), and payAmount becomes null when discount is null. Any other type
     * subtracts its amount (100 − 20 = 80).
     */
    fun applyCoupon(coupon: Coupon?) {
        selectedCoupon.value = coupon
        if (coupon == null) {
            payAmount.value = orderInfo?.currentPrice
        } else {
            if (coupon.type == CouponType.DISCOUNT) {
                payAmount.value = coupon.discount?.let { orderInfo?.currentPrice?.times(it) }
            } else {
                payAmount.value = orderInfo?.currentPrice?.minus(coupon.amount)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsAccountLoad) {
            loadAccount()
            needsAccountLoad = false
        }
        // Checks the payment each time the screen resumes after a WXPAY order has been built;
        // ALIPAY orders are not queried here.
        if (buildResult.value != null && payType.value == PayType.WXPAY) {
            queryOrderResult()
        }
    }

}
