/*
 * Drives a circle management screen: each action opens a circle page through CircleNavigator using
 * the circle given at construction, and does nothing when that circle is null. onCreate fetches
 * the circle's user info into currentUser, which transferOwner needs before it can navigate.
 * enterCircle and transferOwner also send a tracking event, even when circle is null.
 */
package com.evvomex.circle.viewmodel

import androidx.lifecycle.MutableLiveData
import analytics.tracking.EventTracker
import app.navigator.CircleNavigator
import app.net.ApiManager
import app.net.api.CircleApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.CircleUser

class CircleManagerModel(var circle: Circle?) : BaseViewModel() {

    val circleService by lazy { ApiManager.create(CircleApi::class.java) }

    fun enterCircle() {
        circle?.let {
            CircleNavigator.toCircleManagerInfo(it)
        }
        val circleID = circle?.id
        val circleName = circle?.name
        EventTracker.clickCircleMoreInfo(circleID, circleName)
    }

    fun favoriteCircle() {
        circle?.let {
            CircleNavigator.toCircleManagerLimits(it)
        }
    }

    fun unfollowCircle() {
        circle?.let {
            CircleNavigator.toCircleMemberManager(it)
        }
    }

    fun transferOwner() {
        circle?.let { c ->
            currentUser.value?.let {
                CircleNavigator.toCircleManagerOther(c.id, it.id)
            }
        }
        val circleID = circle?.id
        val name = circle?.name
        EventTracker.clickCircleMoreMore(circleID, name)
    }


    fun dismissCircle() {
        circle?.let { CircleNavigator.toCircleManagerTag(it.id) }
    }

    private val currentUser = MutableLiveData<CircleUser>()
    val currentUserLiveData: MutableLiveData<CircleUser>
        get() = currentUser

    fun loadUserInfo() {
        launch(
            { circleService.circleUserInfo(circle?.id ?: "") },
            {
                // Keeps only the first returned user; an empty result leaves currentUser
                // unchanged.
                it.firstOrNull()?.let { user -> currentUser.value = user }
            }
        )
    }

    override fun onCreate() {
        super.onCreate()
        loadUserInfo()
    }

}
