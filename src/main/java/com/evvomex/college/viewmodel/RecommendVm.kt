/*
 * Loads recommended courses page by page into recommendedCourses, starting with page 1 when
 * created.
 */
package com.evvomex.college.viewmodel

import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.college.Course
import androidx.databinding.ObservableArrayList
import app.net.ApiManager
import app.net.api.CourseApi

class RecommendVm : BaseViewModel() {

    private val courseApi = ApiManager.create(CourseApi::class.java)

    val recommendedCourses = ObservableArrayList<Course>()

    /**
     * Page 1 clears the list before adding its records, so refresh replaces the contents; any
     * other page appends its records to those already shown.
     */
    fun loadPage(page: Int) {
        launch(request = {
            courseApi.courseList(recommend = 1, page = page)
        }, success = {
            if (page == 1)
                recommendedCourses.clear()
            recommendedCourses.addAll(it.records)
        })
    }

    fun refresh() {
        loadPage(1)
    }

    override fun onCreate() {
        super.onCreate()
        refresh()
    }
}
