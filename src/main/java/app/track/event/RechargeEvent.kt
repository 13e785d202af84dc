/*
 * Defines recharge page exposure, click and result event names, matching constant names.
 */
package app.track.event

/** 充值相关事件 */
enum class RechargeEvent(val event: String) {

    recharge_show("recharge_show"),         // 充值页曝光
    recharge_click("recharge_click"),       // 充值点击
    recharge_result("recharge_result")      // 充值结果
}
