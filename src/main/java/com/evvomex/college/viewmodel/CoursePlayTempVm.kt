/*
 * Acts only as a routing step: on creation it fetches the course's simple detail, opens either
 * package purchase or the player, then finishes itself.
 */
package com.evvomex.college.viewmodel

import com.evvomex.net.base.viewmodel.BaseViewModel
import app.navigator.CollegeNavigator
import app.net.ApiManager
import app.net.api.CourseApi

class CoursePlayTempVm(val courseId: String?) : BaseViewModel() {

    private val courseApi : CourseApi by lazy {
        ApiManager.create(CourseApi::class.java)
    }

    /**
     * 校验该课程是否为VIP课
     * 判断界面跳转
     **/
    fun loadCourse() {

        // A null or empty id finishes at once with no request and no loading indicator.
        if (courseId.isNullOrEmpty()) {
            finish()
            return
        }

        showLoadingUI(true)
        // isPackage equal to 1 routes to purchase and any other value routes to play; both paths
        // finish.
        courseId?.let { id ->
            launch(request = {
                courseApi.courseSimpleDetail(id)
            }, success = {
                if (it.isPackage == 1) {
                    //去购买VIP课
                    CollegeNavigator.instance.toPackageBuy(courseId)
                } else
                //跳转
                    CollegeNavigator.instance.toPlay(courseId)
                finish()
            }, complete = {
                showLoadingUI(false)
            })
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadCourse()
    }
}
