package com.evvomex.common.vm

import androidx.lifecycle.MutableLiveData
import app.config2.UserManager
import app.net.api.CouponApi
import app.net.ApiManager
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.net.bean.en.CouponScopeType
import com.evvomex.net.bean.en.CouponType
import com.evvomex.net.bean.en.ProductType

class CouponSelectVm : BaseViewModel() {
    private val couponApi by lazy{
        ApiManager.createService(CouponApi::class.java)
    }

    val selectedCoupon=MutableLiveData<Coupon>()

    val discountPrice=MutableLiveData<Double>()

    /**
     * Picks the usable coupon that saves the most for the given product and price,
     * then publishes it together with the resulting price.
     */
    fun loadCoupons(productId:String?,currentPrice:Double,orderType: ProductType){

        // When logged out nothing is requested or published, so both LiveData keep whatever they
        // last held.
        if (!UserManager.isLoggedIn()) return

        // UNLOCKCIRCLE and RENEWCIRLCE both map to the CIRCLE scope, so they fetch the same coupon
        // list.
        val type=couponScopeOf(orderType)
        launch(
            {couponApi.couponList(type.value,0,page = 1,limit = 100) },
            { page ->
                var bestCoupon:Coupon?=null

                // Only the first page of up to 100 coupons is checked; later pages are never
                // considered.
                for(index in page.records.indices){
                    val coupon=page.records[index]


                    // prerequisite is a minimum price, and reaching it exactly qualifies.
                    if (currentPrice >= coupon.prerequisite) {
                        // Coupons bound to a source only apply to that product
                        if ((coupon.sourceId ?: 0) > 0) {

                            // A bound coupon matches only when its id string equals productId, so
                            // a null productId skips every bound coupon.
                            if (coupon.sourceId?.toString() != productId) {
                                continue
                            }
                        }

                        // A strict comparison means that on a tie the earlier coupon in the list
                        // is kept.
                        if (bestCoupon == null || couponValue(currentPrice, coupon) > couponValue(currentPrice, bestCoupon)) {
                            bestCoupon = coupon
                        }
                    }
                }

                // null is published when nothing fits, but discountPrice is then left at its old
                // value.
                this.selectedCoupon.setValue(bestCoupon)
                bestCoupon?.let {
                    val bestPrice=priceAfterCoupon(currentPrice, it)
                    this.discountPrice.setValue(bestPrice)
                }

            }
            ,complete = {})
    }

    private fun couponScopeOf(orderType: ProductType):CouponScopeType{
        return when(orderType){
            ProductType.YEARVIP -> CouponScopeType.VIP
            ProductType.COURSEVIP -> CouponScopeType.COLLEGE
            ProductType.UNLOCKCIRCLE -> CouponScopeType.CIRCLE
            ProductType.RENEWCIRLCE -> CouponScopeType.CIRCLE
            else -> CouponScopeType.DEFAULT
        }
    }

    private fun couponValue(price:Double,coupon: Coupon):Double{
        return when{
            // discount is a multiplier: price 100 with discount 0.8 saves 20, while an amount
            // coupon of 30 saves 30.
            coupon.type == CouponType.DISCOUNT && coupon.discount != null -> price - price.applyDiscount(coupon.discount!!)
            else -> coupon.amount.toDouble()
        }
    }

    private fun priceAfterCoupon(price:Double,coupon: Coupon):Double{
        return when{
            coupon.type == CouponType.DISCOUNT && coupon.discount != null -> price.applyDiscount(coupon.discount!!)
            else -> price-coupon.amount
        }
    }

    private fun Double.applyDiscount(discount:Double):Double{
        return this*discount
    }
}
