/*
 * Loads the courses the user is learning when created, appends them to myCourses for binding, and
 * sets loading to true in the complete callback.
 */
package com.evvomex.college.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.net.ApiManager
import app.net.api.CourseApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.college.CourseMy

class CourseMyVm : BaseViewModel() {
    private val courseRepository = ApiManager.createService(CourseApi::class.java)
    val myCourses = ObservableArrayList<CourseMy>()
    val loading = MutableLiveData<Boolean>()

    override fun onCreate() {
        super.onCreate()
        loadMyCourses()
    }

    /**
     * Appends without clearing, so a second call adds the list again.
     */
    fun loadMyCourses() {
        launch(request = {
            courseRepository.courseMyLearning()
        }, success = {
            myCourses.addAll(it)
        }, complete = {
            loading.value = true
        })
    }
}
