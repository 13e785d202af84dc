/*
 * Opens ARouter payment screens. The temporary-order route has two builders: one keyed by product
 * type and one keyed by order source. The dialog-order and order-confirm routes carry a whole
 * OrderPageInfo object, plus either an optional Product or a coupon id.
 */
package app.navigator

import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.en.OrderSourceType
import com.evvomex.net.bean.en.ProductType
import com.evvomex.net.bean.order.OrderPageInfo
import com.evvomex.net.bean.product.Product

object PayNavigator {
    val instance get() = this
    /**
     * Uses an empty product id with the YEARVIP type and no coupon.
     */
    fun toYearVip() {
        toTempOrder("", ProductType.YEARVIP)
    }

    /**
     * orderType is the product type's type value converted to a string. couponId defaults to null
     * and is still put into the extras as null.
     */
    fun toTempOrder(id: String?, productType: ProductType, couponId: String? = null) {
        ARouter.getInstance().build("/pay/order/temp")
            .withString("id", id)
            .withString("orderType", productType.type.toString())
            .withString("couponId", couponId)
            .navigation()
    }

    /**
     * Uses the same "/pay/order/temp" path as toTempOrder but fills "type" from the source type
     * instead of "orderType", so the two builders set different keys on one screen.
     */
    fun toTempOrderBySource(sourceId: String?, sourceType: OrderSourceType, couponId: String?) {
        ARouter.getInstance().build("/pay/order/temp").withString("id", sourceId)
            .withString("type", sourceType.type)
            .withString("couponId", couponId).navigation()
    }

    fun toDialogOrder(orderPageInfo: OrderPageInfo, product: Product?) {
        ARouter.getInstance().build("/pay/dialogorder")
            .withObject("orderPageInfo", orderPageInfo)
            .withObject("product", product)
            .navigation()
    }

    fun toOrderConfirm(orderPageInfo: OrderPageInfo, couponId: String?) {
        ARouter.getInstance().build("/pay/orderconfirm")
            .withObject("orderPageInfo", orderPageInfo)
            .withString("couponId", couponId)
            .navigation()
    }
}
