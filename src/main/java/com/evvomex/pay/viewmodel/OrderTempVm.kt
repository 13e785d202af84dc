/*
 * Turns a circle, course or yearly VIP product fetched from the API into an OrderPageInfo and
 * sends it, with couponId, to the order-confirm screen. onCreate calls dispatchOrder, which picks
 * a flow from productType, or from sourceType when productType is null, and those entry methods
 * set productType before fetching. Each fetch flow shows loading, requests data, builds the page
 * info on success, and hides loading and finishes in its complete block. productType is shared
 * mutable state that every builder copies, so it must be set before the request's success block
 * runs.
 */
package com.evvomex.pay.viewmodel

import androidx.lifecycle.viewModelScope
import app.navigator.PayNavigator
import app.net.api.CircleApi
import app.net.api.CourseApi
import app.net.api.ProductApi
import app.net.ApiManager
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.en.CircleUserStatus
import com.evvomex.net.bean.en.OrderSourceType
import com.evvomex.net.bean.en.ProductType
import com.evvomex.net.bean.order.OrderPageInfo
import kotlinx.coroutines.launch

/**
 * orderType and orderSourceType only seed the mutable fields below, while couponId is forwarded
 * unchanged to every navigation.
 */
class OrderTempVm(
    val sourceId: String,
    orderType: ProductType?,
    orderSourceType: OrderSourceType?,
    private val couponId: String?
) :
    BaseViewModel() {
    /**
     * Public and mutable because buyCircle and the entry methods reassign it before a builder
     * reads it.
     */
    var productType: ProductType? = orderType
    private var sourceType: OrderSourceType? = orderSourceType
    /**
     * Fetches the circle once to choose a flow: UNBUY sets UNLOCKCIRCLE and calls circleOrder,
     * while OUTOFDATE or VALIDITY sets RENEWCIRLCE and calls renewCircle, each of which fetches
     * the same circle again. Any other status takes neither branch.
     */
    fun buyCircle() {
        viewModelScope.launch {
            showLoadingUI(true)
            val result: BaseResponse<List<Circle>> = request {
                circleApi.circleDetail(sourceId)
            }.await()
            showLoadingUI(false)
            if (result.isSuccess) {
                if (!result.data.isNullOrEmpty()) {
                    val details: List<Circle>? = result.data
                    val circle: Circle? = details?.get(0)
                    if (null == circle) {
                        toast("优惠券对应的圈子已下线")
                        finish()
                    } else {
                        when (circle.userStatus) {
                            CircleUserStatus.UNBUY -> {
                                productType = ProductType.UNLOCKCIRCLE
                                circleOrder()
                            }
                            CircleUserStatus.OUTOFDATE, CircleUserStatus.VALIDITY -> {
                                productType = ProductType.RENEWCIRLCE
                                renewCircle()
                            }
                            else -> {
                            }
                        }
                    }
                    // Skips the toast-and-finish fallback below, so that fallback runs only when
                    // the request failed or returned null or an empty list.
                    return@launch
                }
            }
            toast("优惠券对应的圈子已下线")
            finish()
        }
    }

    //===============================学院===================================
    fun collegeOrder() {
        productType = ProductType.COURSEVIP
        courseOrder()
    }

    /**
     * 年度vip
     */
    fun yearVipOrder() {
        productType = ProductType.YEARVIP
        vipOrder()
    }

    //===============================圈子===================================
    private fun circleOrder() {
        showLoadingUI(true)
        // Only a non-empty result navigates, but complete finishes the view model either way, so
        // an empty list closes it silently.
        launch(request = { circleApi.circleDetail(sourceId) }, success = { result: List<Circle> ->
            if (result.isNotEmpty()) {
                val circle = result[0]
                val orderPageInfo = OrderPageInfo()
                orderPageInfo.sourceId = sourceId
                orderPageInfo.productType = productType
                orderPageInfo.cover = circle.avatar
                orderPageInfo.title = circle.name
                orderPageInfo.subTitle = circle.profile
                // The first-purchase price comes from payInfo.price, whereas renewCircle uses
                // continuePrice.
                orderPageInfo.currentPrice = circle.payInfo.price.toDouble()
                orderPageInfo.costPrice = circle.payInfo.costPrice.toDouble()
                orderPageInfo.productId = circle.payInfo.productId
                navigateToOrderConfirm(orderPageInfo)
            }
        }, complete = {
            showLoadingUI(false)
            finish()
        })
    }

    fun courseOrder() {
        showLoadingUI(true)
        // Builds the page from courseSimpleDetail, setting neither productId nor subTitle, unlike
        // the circle and VIP builders.
        sourceId?.let { id ->
            launch(request = { courseApi.courseSimpleDetail(id) }, success = {
                val coursePageInfo = OrderPageInfo().apply {
                    // The this@OrderTempVm qualifier is needed because inside apply the bare names
                    // sourceId and productType resolve to the OrderPageInfo's own properties.
                    sourceId = this@OrderTempVm.sourceId
                    productType = this@OrderTempVm.productType
                    cover = it.cover
                    costPrice = it.costprice
                    currentPrice = it.currentPrice
                    title = it.name
                }
                navigateToOrderConfirm(coursePageInfo)
            }, complete = {
                finish()
                showLoadingUI(false)
            })
        }
    }

    override fun onCreate() {
        super.onCreate()
        dispatchOrder()
    }

    /**
     * Example: productType null and sourceType COLLEGE leads to collegeOrder, which sets COURSEVIP
     * and then calls courseOrder. Any unmatched productType, or a null or unmatched sourceType,
     * finishes at once.
     */
    fun dispatchOrder() {
        when (productType) {
            ProductType.COURSEVIP -> courseOrder()
            ProductType.UNLOCKCIRCLE -> circleOrder()
            ProductType.YEARVIP -> vipOrder()
            ProductType.RENEWCIRLCE -> renewCircle()
            null -> {
                when (sourceType) {
                    OrderSourceType.CIRCLE -> buyCircle()
                    OrderSourceType.COLLEGE -> collegeOrder()
                    OrderSourceType.VIP -> yearVipOrder()
                    else -> finish()
                }
            }
            else -> finish()
        }
    }

    private fun navigateToOrderConfirm(pageInfo: OrderPageInfo) {
        PayNavigator.toOrderConfirm(orderPageInfo = pageInfo, couponId = couponId)
    }

    /**
     * Each service is created through ApiManager on first access only, so a flow that never calls
     * it never builds it.
     */
    private val courseApi by lazy { ApiManager.create(CourseApi::class.java) }
    private val circleApi by lazy { ApiManager.create(CircleApi::class.java) }
    private val productApi by lazy { ApiManager.create(ProductApi::class.java) }
    /**
     * Differs from circleOrder only in using continuePrice as currentPrice and in copying
     * continueRate into rate.
     */
    private fun renewCircle() {
        showLoadingUI(true)
        launch(request = { circleApi.circleDetail(sourceId) }, success = { result: List<Circle> ->
            if (result.isNotEmpty()) {
                val circle = result[0]
                val orderPageInfo = OrderPageInfo()
                orderPageInfo.sourceId = sourceId
                orderPageInfo.productType = productType
                orderPageInfo.cover = circle.avatar
                orderPageInfo.title = circle.name
                orderPageInfo.subTitle = circle.profile
                orderPageInfo.currentPrice = circle.payInfo.continuePrice.toDouble()
                orderPageInfo.costPrice = circle.payInfo.costPrice.toDouble()
                orderPageInfo.productId = circle.payInfo.productId
                orderPageInfo.rate = circle.payInfo.continueRate
                navigateToOrderConfirm(orderPageInfo)
            }
        }, complete = {
            showLoadingUI(false)
            finish()
        })
    }

    //年vip需要
    fun vipOrder(){
        // Takes the first record of the product list. With no records nothing navigates, yet
        // complete still finishes. cover is left at the OrderPageInfo default when picUrl is null.
        showLoadingUI(true)
        launch(request = { productApi.getProductList(productType = 1) } , success = {product->
            val tempProduct = product.records.getOrNull(0)
            tempProduct?.let { prod ->
                OrderPageInfo().apply {
                    prod.picUrl?.let {
                        cover = it
                    }
                    productType = this@OrderTempVm.productType
                    title = prod.name
                    subTitle = prod.description
                    currentPrice = prod.price.toDouble()
                    productId = prod.id
                    costPrice = prod.costPrice.toDouble()
                }.also {
                    navigateToOrderConfirm(it)
                }
            }
        }, complete =  {
            finish()
            showLoadingUI(false)
        })
    }
}
