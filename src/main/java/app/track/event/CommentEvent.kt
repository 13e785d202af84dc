/*
 * Defines comment click, publish and publish-result event names, each matching its constant name.
 */
package app.track.event

/** 评论和发布评论事件 */
enum class CommentEvent(val event: String) {
    comment_click("comment_click"),             // 点击评论
    comment_publish("comment_publish"),         // 点击发布评论
    comment_publish_result("comment_publish_result")    // 发布评论结果
}
