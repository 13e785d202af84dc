/*
 * Defines the browsing event names: tab, block, feed, list and page exposure, tab and block
 * clicks, and circle page exposure, purchase and menu clicks; each event string matches its
 * constant name.
 */
package app.track.event

/** 浏览事件 */
enum class BrowseEvent(val event: String) {

    tab_show("tab_show"),                               // tab曝光
    tab_click("tab_click"),                             // tab点击
    block_show("block_show"),                           // 模块曝光
    block_click("block_click"),                         // 模块点击
    feeds_show("feeds_show"),                           // feeds流曝光
    list_show("list_show"),                             // 列表曝光
    page_show("page_show"),                             // 页面曝光
    circle_show("circle_show"),                         // 圈子页曝光
    circle_purchase_click("circle_purchase_click"),     // 圈子页-购买
    circle_menu_click("circle_menu_click")              // 圈子页-菜单点击
}
