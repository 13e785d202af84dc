/*
 * Defines ad analytics event names for exposure and clicks of the splash screen, banners, buttons
 * and recommendation slots; each event string matches its constant name.
 */
package app.track.event

/** 广告事件 */
enum class AdEvent(val event: String) {

    splash_show("splash_show"),             // 开屏曝光
    splash_click("splash_click"),           // 开屏点击
    banner_show("banner_show"),             // banner曝光
    banner_click("banner_click"),           // banner点击
    btn_show("btn_show"),                   // 按钮曝光
    btn_click("btn_click"),                 // 按钮点击
    recommendation_show("recommendation_show"),     // 推荐位曝光
    recommendation_click("recommendation_click")    // 推荐位点击
}
