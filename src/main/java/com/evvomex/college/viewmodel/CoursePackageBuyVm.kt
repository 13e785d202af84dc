/*
 * Backs a course-package purchase screen. loadCourseDetail fetches the course's simple detail into
 * courseDetail. buyCourseVip passes the course id and the selected coupon's id to the temp-order
 * flow. Every onResume reloads the detail, so returning from payment refreshes it.
 */
package com.evvomex.college.viewmodel

import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.college.CourseSimpleDetail
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.net.bean.en.ProductType
import androidx.lifecycle.MutableLiveData
import app.navigator.PayNavigator
import app.net.ApiManager
import app.net.api.CourseApi

class CoursePackageBuyVm(var courseId: String) : BaseViewModel() {
    private val courseApi = ApiManager.create(CourseApi::class.java)

    val courseDetail = MutableLiveData<CourseSimpleDetail>()
    val paidEvent = MutableLiveData<Boolean>()

    /** 当前选择的优惠券*/
    var selectedCoupon: Coupon? = null

    fun loadCourseDetail() {
        showLoadingUI(true)
        launch(request = {
            courseApi.courseSimpleDetail(courseId)
        }, success = {
            //刷新支付状态
            if (courseDetail.value?.payInfo != null && courseDetail.value?.payInfo?.paid() != true
                && it.payInfo.paid()
            ) {
                // Fires only when an earlier payInfo existed and was unpaid and the fresh one is
                // paid. On the first load courseDetail is empty, so no event fires.
                paidEvent.value = true
            }
            courseDetail.value = it
        }, complete = {
            showLoadingUI(false)
        })
    }

    fun buyCourseVip() {
        // An already paid course opens no order.
        if (courseDetail.value?.payInfo?.paid() == true)
            return
        //从临时订单创建
        PayNavigator.instance.toTempOrder(courseId, ProductType.COURSEVIP, selectedCoupon?.id)
    }

    override fun onResume() {
        super.onResume()
        loadCourseDetail()
    }
}
