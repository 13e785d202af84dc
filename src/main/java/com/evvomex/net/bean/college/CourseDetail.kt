package com.evvomex.net.bean.college

/**
 * 课程详情
 */
class CourseDetail(
    // 购买信息
    val payInfo: PayInfo? = PayInfo(),
    // 资料文件夹
    val ware: Ware? = Ware()
) : Course()
