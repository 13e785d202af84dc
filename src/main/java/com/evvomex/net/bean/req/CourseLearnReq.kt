/*
 * Request data whose uid defaults to ConfigStore.getValue(), evaluated anew whenever no uid is
 * passed.
 */
package com.evvomex.net.bean.req

import app.net.ConfigStore

data class CourseLearnReq(
    var courseId: String = "",
    var savedTime: Int = 0,
    var sectionId: String = "",
    var state: String = "",
    var uid: String? = ConfigStore.getValue(),
)
