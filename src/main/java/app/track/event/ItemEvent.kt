/*
 * Defines the item analytics event names: feed item exposure and clicks on the item, avatar,
 * picture, reference or file, plus detail-page exposure, stay, clicks and source clicks. Each
 * event string matches its constant name.
 */
package app.track.event

/** 项目相关事件 */
enum class ItemEvent (val event: String) {

    item_show("item_show"),                         // 项目曝光
    item_click("item_click"),                       // 项目点击
    item_click_profile("item_click_profile"),       // 项目点击-头像
    item_click_pic("item_click_pic"),               // 项目点击-图片
    item_click_refer("item_click_refer"),           // 项目点击-引用
    item_click_file("item_click_file"),             // 项目点击-文件
    item_detail_show("item_detail_show"),           // 详情页曝光
    item_detail_over("item_detail_over"),           // 详情页页面停留
    item_detail_clickprofile("item_detail_clickprofile"),       // 详情页点击-头像
    item_detail_click("item_detail_click"),         // 详情页点击
    item_detail_source_click("item_detail_source_click")        // 详情页点击-来源
}
