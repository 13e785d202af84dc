/*
 * Defines order event names for pay-channel and pay clicks, order results and payment results;
 * strings match constant names.
 */
package app.track.event

/** 订单相关事件 */
enum class OrderEvent(val event: String) {

    order_channel_click("order_channel_click"),     // 支付方式点击
    order_pay_click("order_pay_click"),             // 确认支付
    order_result("order_result"),                   // 订单结果
    order_pay_result("order_pay_result")            // 订单支付结果
}
