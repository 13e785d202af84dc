/*
 * Lists a circle's blacklisted members page by page, and reloads from page 1 on every onStart and
 * after each successful member operation. blackMemberList clears the list only for page 1 and
 * stores page + 1 as currentPage, so reload fetches the next page.
 */
package com.evvomex.circle.viewmodel

import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.CircleUser
import androidx.databinding.ObservableArrayList

class MemberBlackManagerVm(circle: Circle?) : BaseMemberManagerVm(circle) {
    val blackMembers = ObservableArrayList<CircleUser>()
    private var currentPage = 1
    override fun manageMember(
        operateType: Int,
        circleUser: CircleUser,
        position: Int,
        success: () -> Unit,
    ) {
        // The parent receives refresh() as its success action, so a successful change fetches page
        // 1 again.
        super.manageMember(operateType, circleUser, position) {
            refresh()
        }
    }

    fun blackMemberList(page: Int) {
        launch(request = {
            service.circleUserList(
                roleType = 0,
                circleId = circle?.id,
                isBlack = 1,
                page = page
            )
        }, success = {
            if (page == 1) blackMembers.clear()
            setCurrentPage(page + 1)
            blackMembers.addAll(it)
        },
            complete = {
                refreshFinish(1)
            })
    }

    fun reload() {
        blackMemberList(currentPage)
    }

    fun refresh() {
        blackMemberList(1)
    }

    override fun onStart() {
        super.onStart()
        refresh()
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }
}
