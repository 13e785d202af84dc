/*
 * A view model for the college screen. loadCategoryList publishes the category list to
 * categoryLiveData, which the activity observes. On each resume it reloads the course summary for
 * the current app version into courseDetailLiveData and logs that the course bar was shown.
 */
package com.evvomex.college.viewmodel

import analytics.tracking.EventTracker
import analytics.tracking.TrackValue
import app.config2.AppConfig
import app.navigator.CollegeNavigator
import app.net.ApiManager
import app.net.api.CategoryApi
import app.net.api.CourseApi
import com.evvomex.net.base.livedata.CzyLiveData
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.college.Category
import com.evvomex.net.bean.college.CourseSimpleDetail
import androidx.databinding.ObservableField

class CategoryModel : BaseViewModel() {

    private val apiService = ApiManager.createService(CategoryApi::class.java)
    private val courseApi = ApiManager.createService(CourseApi::class.java)
    val courseDetailLiveData = ObservableField<CourseSimpleDetail>()
    val categoryLiveData: CzyLiveData<List<Category>> by lazy {
        CzyLiveData<List<Category>>()
    }


    fun loadCourseDetail() {
        // When versionName is null, no request is made and courseDetailLiveData keeps its last
        // value.
        AppConfig.versionName?.let {
            launch({ courseApi.courseSimpleDetail(it) }, {
                courseDetailLiveData.set(it)
            })
        }
    }

    /**
     * Opens the package purchase page only when versionName is set. The click event below is
     * logged either way, possibly with a null version.
     */
    fun resetCourseSelection() {
        AppConfig.versionName?.let {
            CollegeNavigator.instance.toPackageBuy(it)
        }
        EventTracker.instance.clickCourseBar(TrackValue.all_course.value, AppConfig.versionName)
    }

    //获取所有的分类
    fun loadCategoryList() {
        request({ apiService.categoryList() }, {
            // Replacing the value triggers the activity's success observer, which rebuilds the
            // tabs and pages.
            categoryLiveData.value = it
        })
    }

    override fun onResume() {
        super.onResume()
        loadCourseDetail()
        EventTracker.instance.showCourseBar(TrackValue.all_course.value, AppConfig.versionName)
    }
}
