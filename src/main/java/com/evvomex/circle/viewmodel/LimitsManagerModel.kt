/*
 * Edits permission settings of the circle held in CircleLiveData.instance. limitManager sends a
 * numeric value and, on success, writes it into addTopic or addReply. limitManagerSwitch sends a
 * toggle as 1 or 0 and passes both success and failure to updateCircleConfig, which sets the
 * matching flag and re-posts the LiveData. saveCircle and deleteCircle only navigate with the
 * current circle and do nothing while it is null.
 */
package com.evvomex.circle.viewmodel

import app.circle.util.CircleLiveData
import app.config2.UserManager
import app.net.ApiManager
import app.net.api.CircleApi
import app.navigator.CircleNavigator
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.req.CircleManagerReq

class LimitsManagerModel : BaseViewModel() {
    private val api by lazy { ApiManager.getApi(CircleApi::class.java) }
    val circle = CircleLiveData.instance

    fun saveCircle() {
        circle.value?.let { CircleNavigator.toCircleLimitsSecurity(it) }
    }

    fun limitManager(operateType: Int, operateValue: Int) {
        val req = CircleManagerReq().apply {
            userId = UserManager.currentUser().id
            circle.value?.id?.let { circleId = it }
            this.operateType = operateType
            this.operateValue = operateValue
        }
        // Only operateType 1 and 2 change the local config here, and unlike limitManagerSwitch
        // this path does not re-post the LiveData.
        launch({ api.circleManage(req) }, {
            when (operateType) {
                1 -> {
                    circle.value?.circleConfig?.addTopic = operateValue
                }
                2 -> circle.value?.circleConfig?.addReply = operateValue
            }

        })
    }

    fun limitManagerSwitch(operateType: Int, isChecked: Boolean) {
        val req = CircleManagerReq().apply {
            userId = UserManager.currentUser().id
            circle.value?.id?.let { circleId = it }
            this.operateType = operateType
            operateValue = if (isChecked) 1 else 0
        }
        launch({ api.circleManage(req) }, {
            updateCircleConfig(operateType, true, isChecked)
        }, error = {
            updateCircleConfig(operateType, false, isChecked)
        })
    }

    // On success the config takes the requested state, on failure it keeps the previous one
    private fun updateCircleConfig(operateType: Int, isSuccess: Boolean, isChecked: Boolean) {
        when (operateType) {
            // Example: a failed attempt to switch a flag on gives false == true, so the flag is
            // written as 0. A failed attempt to switch it off gives false == false, so it is
            // written as 1. Codes other than 3 to 6 change no flag but still re-post the LiveData.
            3 -> circle.value?.circleConfig?.anonymous = if (isSuccess == isChecked) 1 else 0
            4 -> circle.value?.circleConfig?.noCopy = if (isSuccess == isChecked) 1 else 0
            5 -> circle.value?.circleConfig?.waterMaker = if (isSuccess == isChecked) 1 else 0
            6 -> circle.value?.circleConfig?.isShare = if (isSuccess == isChecked) 1 else 0
        }
        // Re-post the same value so observers refresh
        circle.value = circle.value
    }

    fun deleteCircle() {
        circle.value?.let { CircleNavigator.toCircleLimitsPublish(it) }
    }

}
