/*
 * Backs the profile screen: it holds the user detail as LiveData and the VIP info as an
 * ObservableField, seeding detail from the cached user and refreshing both from the user and VIP
 * APIs. EventBus events mark the cached detail stale, and onResume reloads it only when flagged,
 * while VIP info is fetched on every resume.
 */
package com.evvomex.me.viewmodel

import analytics.tracking.EventTracker as TrackEvent
import analytics.tracking.TrackValue
import app.config2.UserManager
import app.navigator.MeNavigator
import app.net.ApiManager
import app.net.api.UserApi
import app.net.api.VipApi
import app.blog.model.PositionEvent
import app.blog.model.ResetEvent
import app.track.event.EventTracker
import app.track.event.ParamValue
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.base.viewmodel.LifeCycleStatus
import com.evvomex.net.bean.login.Detail
import com.evvomex.net.bean.member.VipInfo
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeVm : BaseViewModel() {

    private val userService = ApiManager.createService(UserApi::class.java)
    private val vipService = ApiManager.createService(VipApi::class.java)

    val detail = MutableLiveData<Detail>()
    val vipInfo = ObservableField<VipInfo>()

    // Set when the cached user data is stale and has to be reloaded on the next resume
    private var needsRefresh = true

    init {
        detail.value = UserManager.currentUser()
    }

    /**
     * Does nothing when logged out; on success it saves the result into UserManager's userInfo
     * before publishing it, so the cache matches the screen.
     */
    fun loadDetail() {
        if (!UserManager.isLoggedIn()) return
        launch(
            request = {
                userService.getUserDetail()
            },
            success = { result ->
                val userInfo = UserManager.userInfo
                userInfo.detail = result
                UserManager.saveUserInfo(userInfo)
                detail.value = result
            }
        )
    }


    fun navigateMine() {
        MeNavigator.toVipRenew()
        EventTracker.trackVipEnterClick(ParamValue.bar)
        TrackEvent.clickVipBar(TrackValue.mine.value)
    }

    /**
     * Clears the VIP info when logged out, so no earlier account's data stays bound.
     */
    fun loadVipInfo() {
        if (UserManager.isLoggedIn().not()) {
            vipInfo.set(null)
            return
        }
        launch(request = {
            vipService.getVipInfo()
        }, success = { result ->
            vipInfo.set(result)
        })
    }

    /**
     * While resumed it reloads at once; otherwise it only flags needsRefresh, leaving the reload
     * to onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChange(loginStatusEvent: PositionEvent) {
        if (lifeCycleStatus == LifeCycleStatus.ONRESUME) {
            detail.value = UserManager.currentUser()
            loadDetail()
        } else {
            needsRefresh = true
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Paired with unregister in onDestroy, so events reach this ViewModel only during its
        // lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // needsRefresh starts true, so the first resume shows the cached user and then fetches
        // fresh detail.
        if (needsRefresh) {
            detail.value = UserManager.currentUser()
            loadDetail()
            needsRefresh = false
        }
        loadVipInfo()
    }

    /**
     * Only sets the flag, so it does not touch LiveData from the posting thread.
     */
    @Subscribe
    fun userInfoChange(userInfoChangeEvent: ResetEvent) {
        needsRefresh = true
    }

}
