/*
 * Event names for VIP tracking, covering the entry click, VIP centre view and stay, and purchase
 * click and result.
 */
package app.track.event

enum class VipEvent(val event: String) {

    // ========== VIP相关 ==========
    vip_enter_click("vip_enter_click"),//点击VIP入口
    vip_profile_show("vip_profile_show"),//进入VIP中心页面
    vip_purchase_click("vip_purchase_click"),//点击购买按钮
    vip_purchase_result("vip_purchase_result"),//购买结果
    vip_profile_over("vip_profile_over"),//停留VIP中心页面
}
