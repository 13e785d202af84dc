package com.evvomex.net.bean.college

/**
 * 课程进度
 *
 * @property progress 进度
 */
class CourseProgress(
    var name: String = "",
    var progress: Int = 0,
    var time: Int = 0,
)
