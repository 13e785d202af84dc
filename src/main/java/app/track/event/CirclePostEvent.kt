/*
 * Defines circle posting event names for post, publish and edit clicks and publish results, plus
 * the generic publish_result and item_operate; every string matches its constant name.
 */
package app.track.event

/** 圈子相关事件 */
enum class CirclePostEvent(val event: String) {

    circle_post_click("circle_post_click"),                 // 圈子发布点击
    circle_post_publish_click("circle_post_publish_click"), // 点击立即编辑或发布
    circle_post_update_click("circle_post_update_click"),   // 点击编辑圈子
    circle_post_publish_result("circle_post_publish_result"),   // 圈子发布结果

    publish_result("publish_result"),                // 发布结果
    item_operate("item_operate")                     // item操作
}
