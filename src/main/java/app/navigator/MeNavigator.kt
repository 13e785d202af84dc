/*
 * Opens personal-center screens through ARouter, each with a fixed path. Only the order-detail
 * route carries data: it hands over a whole Order object. Every other route starts its screen with
 * no extras, so those screens must load their own data.
 */
package app.navigator

import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.order.Order

object MeNavigator {
    /**
     * Returns the object itself, so both call forms reach the same methods.
     */
    val instance get() = this
    fun toAccountManager(){
        ARouter.getInstance().build("/account/manager").navigation()
    }
    fun toPersonalData() {
        ARouter.getInstance().build("/me/personaldata").navigation()
    }

    fun toSettings() {
        ARouter.getInstance().build("/me/setting").navigation()
    }

    fun toNotificationSettings() {
        ARouter.getInstance().build("/me/setting/notification").navigation()
    }

    fun toMyCoupon() {
        ARouter.getInstance().build("/me/mycoupon").navigation()
    }

    fun toMyAccount() {
        ARouter.getInstance().build("/me/myaccount").navigation()
    }

    fun toMyOrders() {
        ARouter.getInstance().build("/me/myorder").navigation()
    }

    /**
     * The Order travels through withObject, so ARouter's SerializationService must be able to
     * convert it, and the detail screen reads it under "order".
     */
    fun toOrderDetail(order: Order) {
        ARouter.getInstance().build("/me/order/detail").withObject("order", order).navigation()
    }

    fun toVipRenew() {
        ARouter.getInstance().build("/me/vip/renew").navigation()
    }

    fun toMessage() {
        ARouter.getInstance().build("/me/message").navigation()
    }

    fun toInviteFriend() {
        ARouter.getInstance().build("/me/invite/friend").navigation()
    }

    fun toInvoice() {
        ARouter.getInstance().build("/me/invoice").navigation()
    }

    fun toCollect() {
        ARouter.getInstance().build("/me/collect").navigation()
    }
}
