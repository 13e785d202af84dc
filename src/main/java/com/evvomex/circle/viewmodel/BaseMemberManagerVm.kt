/*
 * Sends one member-management request for a circle member and shows the loading UI while it runs.
 * The request carries the circle id, the member's id, the signed-in user's id and an operation
 * code the caller picks.
 */
package com.evvomex.circle.viewmodel

import app.config2.UserManager as AccountManager
import app.net.ApiManager
import app.net.api.CircleApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.CircleUser
import com.evvomex.net.bean.req.CircleUserManagerReq

open class BaseMemberManagerVm(var circle: Circle?) : BaseViewModel() {
    val service = ApiManager.create(CircleApi::class.java)

    open fun manageMember(
        operateType: Int,
        circleUser: CircleUser,
        position: Int,
        success: () -> Unit = {}
    ) {
        showLoadingUI(true)
        if (circle != null) {
            val req = CircleUserManagerReq()
            req.circleId = circle?.id!!
            req.id = circleUser.id
            req.userId = AccountManager.currentUser().id
            req.operateType = operateType
            // The complete callback switches the loading UI back off, and the caller's success
            // lambda is invoked only from the result callback.
            launch({ service.circleUserManage(req) },
                { success() },
                complete = { showLoadingUI(false) }
            )
        }
    }

}
