/*
 * Defines the hotspot event names for the hotspot page, hotspot and item exposure and clicks, and
 * detail-page views, related-hotspot clicks and votes; each event string matches its constant
 * name.
 */
package app.track.event

/** 热点相关事件 */
enum class HotspotEvent(val event: String) {

    hotspot_show("hotspot_show"),                   // 热点页面曝光
    hotspot_hot_show("hotspot_hot_show"),           // 热点曝光
    hotspot_hot_click("hotspot_hot_click"),         // 热点点击
    hotspot_hotdetail_show("hotspot_hotdetail_show"),   // 热点详情页曝光
    hotspot_item_show("hotspot_item_show"),         // 热点项目曝光
    hotspot_item_click("hotspot_item_click"),       // 热点项目点击
    hotspot_hotdetail_clickrelate("hotspot_hotdetail_clickrelate"),     // 热点详情页点击-相关热点
    hotspot_hotdetail_vote("hotspot_hotdetail_vote")    // 热点详情页点击-投票
}
