/*
 * Leaves a circle: exit() records a click event and then calls requestExit(), which sends a
 * member-management request with operateType 3. On success it shows a toast, posts a TextEvent
 * carrying circleId on the default EventBus and then navigates to the main screen.
 */
package com.evvomex.circle.viewmodel

import analytics.tracking.EventTracker
import app.blog.model.TextEvent
import app.navigator.MainNavigator
import app.net.ApiManager
import app.net.ConfigStore
import app.net.api.CircleApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.req.CircleUserManagerReq

class ExitCircleVm(var circleId: String?, var memberId: String?) : BaseViewModel() {
    private val api: CircleApi by lazy { ApiManager.getApi(CircleApi::class.java) }

    fun requestExit() {
        showLoadingUI(true)
        val req = CircleUserManagerReq().apply {
            operateType = 3
            userId = ConfigStore.getValue()
            // Null ids are skipped, so the request keeps its own default values for id and
            // circleId.
            memberId?.let { id = it }
            this@ExitCircleVm.circleId?.let { circleId = it }
        }
        // complete hides the loading indicator however the call ends, so it is not left showing
        // after a failure.
        launch({ api.circleUserManage(req) }, successCanNull = {
            toast("已成功退出圈子")
            org.greenrobot.eventbus.EventBus.getDefault().post(TextEvent(circleId))
            MainNavigator.toMain()
        }, complete = { showLoadingUI(false) })
    }

    fun exit() {
        EventTracker.clickCircleMoreQuit(circleId, null)
        requestExit()
    }
}
