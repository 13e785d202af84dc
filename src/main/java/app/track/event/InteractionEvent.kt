/*
 * Defines like and collect click event names, matching the constant names.
 */
package app.track.event

/** 收藏和点赞事件 */
enum class InteractionEvent(val event: String) {
    like_click("like_click"),   // 点击点赞
    collect_click("collect_click")      // 点击收藏
}
