/*
 * Starts two requests on creation, one for invite poster templates and one for the invited count.
 * Each result is published to its own LiveData for the screen to observe.
 */
package com.evvomex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.ApiManager
import app.net.api.InviteApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.invite.InvitePic

class InviteVm : BaseViewModel() {

    private val inviteApi = ApiManager.create(InviteApi::class.java)
    val invitePics = MutableLiveData<List<InvitePic>>()
    val invitedCount = MutableLiveData<Int>()

    /**
     * 加载邀请海报列表
     */
    fun loadInvitePics() {
        // The loading indicator covers only the poster request and is hidden in the complete
        // callback.
        showLoadingUI(true)
        launch({
            inviteApi.getDistributionTemplates()
        }, { data ->
            invitePics.value = data.records
        }, complete = {
            showLoadingUI(false)
        })
    }

    /**
     * This request shows no loading UI. invitedCount stays unset until it succeeds.
     */
    fun loadInvitedCount() {
        launch({
            inviteApi.getInvitedCount()
        }, { data ->
            invitedCount.value = data
        })
    }

    override fun onCreate() {
        super.onCreate()
        loadInvitePics()
        loadInvitedCount()
    }

}
