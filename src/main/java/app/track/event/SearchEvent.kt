/*
 * Defines the four search event names; SearchTracker reports each of them through
 * SensorsTracker.trackWithProperties.
 */
package app.track.event

/** 搜索事件 */
enum class SearchEvent(val event: String) {

    search_enter("search_enter"),                   // 搜索入口
    search_click("search_click"),                   // 搜索点击
    search_result_show("search_result_show"),       // 搜索结果页曝光
    search_result_click("search_result_click")      // 搜索结果点击
}
