/*
 * Event names for share tracking, covering the invite entry, platform choice, share result,
 * landing-page views, and registration and login by sharer and invitee.
 */
package app.track.event

/**
 * Each constant's event string equals its own name.
 */
enum class ShareEvent(val event: String) {

    // ========== 分享相关 ==========
    invite_show("invite_show"),// 显示邀请入口
    invite_click("invite_click"),// 点击邀请入口 
    invite_platform_click("invite_platform_click"),// 选择分享平台 
    share_click("share_click"),// 触发分享动作 
    share_result("share_result"),// 平台返回结果
    share_page_show_initiator("share_page_show_initiator"),// 分享者—打开分享落地页 
    share_page_show_invitee("share_page_show_invitee"),// 被分享者—打开分享落地页 
    share_register_initiator("share_register_initiator"),// 分享者—注册回流
    share_register_invitee("share_register_invitee"),// 被分享者—注册完成 
    share_app_login_initiator("share_app_login_initiator"),// 分享者—App登录
    share_app_login_invitee("share_app_login_invitee"),// 被分享者—App登录
}
