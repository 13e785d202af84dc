/*
 * ViewModel for a paged course list, where requestCourseList calls the course API through the base
 * request helper and stores the resulting page in courseList.
 */
package com.evvomex.net.viewmodel.college

import app.net.ApiManager
import app.net.api.CourseApi
import com.evvomex.net.base.PageResponse
import com.evvomex.net.base.livedata.CzyLiveData
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.college.Course

class CourseModel: BaseViewModel() {

    private val courseApi = ApiManager.create(CourseApi::class.java)

    //课程列表
    val courseList = CzyLiveData<PageResponse<Course>>()

    /**
     * 课程列表
     */
    fun requestCourseList(current: Int, category: String = "", tag: String = "") {
        // Page size is fixed at 10; current selects the page, and empty category or tag values are
        // sent unchanged.
        request(
            { courseApi.courseList(category, tag, page = current, size = 10) },
            { courseList.value = it }
        )
    }

}
