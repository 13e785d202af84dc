/*
 * Loads the first membership product and, for logged-in users, their membership info, then exposes
 * the price, price text and per-day price as LiveData. Both click handlers record which element
 * was tapped and go through submitOrder, which builds the order page from the loaded product.
 * onResume calls loadInfo each time, so the values are refreshed whenever the screen returns.
 * submitOrder reads vipInfo and price, so it depends on a finished loadInfo.
 */
package com.evvomex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.UserManager
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.common.DateUtils
import app.common.NumberFormatter
import app.navigator.PayNavigator
import app.net.api.ProductApi
import app.net.api.VipApi
import app.net.ApiManager
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.net.bean.en.ProductType
import com.evvomex.net.bean.member.VipInfo
import com.evvomex.net.bean.order.OrderPageInfo
import com.evvomex.net.bean.product.Product
import kotlinx.coroutines.launch

class VipRenewVm : BaseViewModel() {
    val vipService: VipApi by lazy { ApiManager.create(VipApi::class.java) }
    val paymentService: ProductApi by lazy { ApiManager.create(ProductApi::class.java) }
    // 会员信息
    val vipInfo = MutableLiveData<VipInfo>()

    // 会员套餐
    val product = MutableLiveData<Product>()

    // 优惠券
    var coupon: Coupon? = null

    // 价格
    val price: MutableLiveData<Int> = MutableLiveData()

    // 现价
    val priceYuanText = MutableLiveData("--")

    // 按天折算的价格
    val yearsText = MutableLiveData("--")

    // 会员到期天数是否变化
    var priceChanged = MutableLiveData<Boolean>()

    /**
     * The two click handlers differ only in the tracking parameter sent before the same order
     * submission.
     */
    fun onPayClick() {
        EventTracker.instance.trackVipPurchaseClick(ParamValue.btn.value)
        submitOrder()

    }

    fun onCardClick() {
        EventTracker.instance.trackVipPurchaseClick(ParamValue.card.value)
        submitOrder()
    }

    override fun onResume() {
        super.onResume()
        loadInfo()
    }

    fun loadInfo() {
        viewModelScope.launch {
            // The product request is awaited before the membership request starts, and membership
            // info is requested only when the user is logged in.
            val getProductList = request { paymentService.getProductList(1) }.await()
            val vipInfoResponse = if (UserManager.isLoggedIn()) {
                request { vipService.getVipInfo() }.await()
            } else {
                null
            }
            // If the product request fails, every LiveData keeps its previous value.
            if (getProductList.isSuccess) {
                product.value = getProductList.data?.records?.firstOrNull()
                var isGettedVipInfo = false
                // 会员状态为 1 且有续费价时按续费价显示
                if (vipInfoResponse != null && vipInfoResponse.isSuccess && vipInfoResponse.data?.userStatus == 1 && (product.value?.continuePrice
                        ?: 0) > 0
                ) {
                    vipInfoResponse.data?.let {
                        updateVipInfo(it)
                    }
                    isGettedVipInfo = true
                    price.value = product.value?.continuePrice
                    priceYuanText.value = product.value?.continuePriceYuan()
                }
                if (!isGettedVipInfo) {
                    price.value = product.value?.price
                    priceYuanText.value = product.value?.priceYuan()
                }
                // Integer division per 365 days drops the remainder, e.g. price 36600 gives 100.
                price.value?.let {
                    yearsText.value = NumberFormatter.formatYuan(it.div(365))
                }
            }
        }
    }

    fun submitOrder() {
        // Validity is 365 days plus any positive remaining days, e.g. 30 remaining days gives 395
        // days from today.
        var addDueDaysToDate = 365
        vipInfo.value?.dueDays?.let {
            if (it.toInt() > 0) {
                addDueDaysToDate += it.toInt()
            }
        }
        // Without a loaded product, a fallback order page is opened with no product and nothing
        // else is filled in.
        if (product.value == null) {
            PayNavigator.instance.toTempOrder(null, ProductType.YEARVIP)
            return
        }
        val orderPageInfo = OrderPageInfo()
        product.value?.picUrl?.let {
            orderPageInfo.cover = it
        }
        orderPageInfo.productType = ProductType.YEARVIP
        orderPageInfo.title = product.value?.name ?: ""
        val dueDate = DateUtils.formatDate(DateUtils.daysFromNow(addDueDaysToDate), "yyyy-MM-dd")
        orderPageInfo.subTitle = "购买后有效期至" + dueDate
        price.value?.let {
            orderPageInfo.currentPrice = it.toDouble()
        }
        orderPageInfo.productId = product.value?.id
        product.value?.let {
            orderPageInfo.costPrice = it.costPrice.toDouble()
        }
        // The coupon is never assigned inside this class, so its id stays null unless set from
        // outside.
        PayNavigator.instance.toOrderConfirm(orderPageInfo, coupon?.id)
    }

    /**
     * Stores the new info and sets priceChanged to true when an earlier value existed and its
     * dueDays differ.
     */
    fun updateVipInfo(vipInfo: VipInfo) {
        /* 到期天数有变化时进行标记 */
        if (this.vipInfo.value != null && this.vipInfo.value?.dueDays != vipInfo.dueDays) {
            // priceChanged is never reset to false here, so it stays true after the first change.
            priceChanged.value = true
        }
        this.vipInfo.value = vipInfo
    }
}
