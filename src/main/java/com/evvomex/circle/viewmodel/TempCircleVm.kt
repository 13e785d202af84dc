/*
 * Runs once from onCreate. A blank circleId closes the page at once. Otherwise a loading indicator
 * shows while circleDetail runs, and the complete callback hides it and finishes the page whether
 * or not any navigation happened.
 */
package com.evvomex.circle.viewmodel

import android.text.TextUtils
import app.navigator.CircleNavigator
import app.net.ApiManager
import app.net.api.CircleApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.en.CircleUserStatus

/**
 * 根据圈子ID加载圈子并跳转，加载结束后退出本页面
 */
class TempCircleVm(var circleId: String?) : BaseViewModel() {
    private val api = ApiManager.getService(CircleApi::class.java)
    override fun onCreate() {
        super.onCreate()

        loadCircleDetail()
    }

    fun loadCircleDetail() {
        // isEmpty is true for both null and "", so the !! below cannot fail.
        if (TextUtils.isEmpty(circleId)) {
            finish()
        } else {
            showLoadingUI(true)
            launch(
                {
                    api.circleDetail(circleId = circleId!!)
                },
                { list ->
                    if (list.isNotEmpty()) {
                        // Only the first result is used; an empty list navigates nowhere.
                        val circle = list[0]
                        // UNBUY users go to the not-joined screen, and every other status goes to
                        // the detail screen.
                        if (circle.userStatus == CircleUserStatus.UNBUY) {
                            CircleNavigator.instance.toCircleNotJoin(circle)
                        } else {
                            CircleNavigator.instance.toCircleDetail(circle)
                        }
                    }
                },
                complete = {
                    showLoadingUI(false)
                    finish()
                }
            )
        }
    }

}
