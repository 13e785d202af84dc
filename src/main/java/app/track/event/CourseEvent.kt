/*
 * Defines the course analytics event names: exposure of course cards, the detail page and section
 * lists, clicks and file actions on the detail page, stay time, and video play, pause and end.
 * Each event string equals its constant name.
 */
package app.track.event

/** 课程相关事件 */
enum class CourseEvent(val event: String) {

    course_show("course_show"),                     // 课程曝光
    course_detail_show("course_detail_show"),       // 课程详情页曝光
    course_detail_over("course_detail_over"),       // 课程详情页页面停留
    course_detail_clickmenu("course_detail_clickmenu"),         // 课程详情页点击-菜单
    course_detail_clickprofile("course_detail_clickprofile"),   // 课程详情页点击-头像
    course_detail_clicksection("course_detail_clicksection"),   // 课程详情页点击-章节
    course_detail_clickfile("course_detail_clickfile"),         // 课程详情页点击-文件
    course_detail_changefile("course_detail_changefile"),       // 课程详情页点击-切换文件
    course_detail_closefile("course_detail_closefile"),         // 课程详情页点击-关闭文档
    course_section_show("course_section_show"),     // 章节列表页曝光
    video_play("video_play"),                       // 视频播放事件
    video_pause("video_pause"),                     // 视频暂停事件
    video_over("video_over")                        // 视频结束事件
}
