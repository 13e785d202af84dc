/*
 * Holds the state of a circle detail screen: the current circle, shared through
 * CircleLiveData.instance, plus its menu list and expiry info. On create it either fetches the
 * circle by circleId or uses the circle passed in. updateCircle then publishes it, loads the menus
 * and, for an out-of-date membership, loads expiry info. purchaseCircle marks a reload so the next
 * onResume fetches fresh details.
 */
package com.evvomex.circle.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.circle.util.CircleLiveData
import analytics.tracking.EventTracker
import app.track.event.EventTracker as CircleTracker
import app.track.event.SearchTracker
import app.navigator.CircleNavigator
import app.navigator.PayNavigator
import app.navigator.SearchNavigator
import app.net.ApiManager
import app.net.api.CircleApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.CircleMenu
import com.evvomex.net.bean.circle.CircleTimeOverInfo
import com.evvomex.net.bean.en.CircleUserStatus
import com.evvomex.net.bean.en.ProductType
import kotlinx.coroutines.launch

class CircleDetailModel(@JvmField var circle: Circle? = null, var circleId: String? = null) :
    BaseViewModel() {
    var selectedMenu: CircleMenu? = null
    val menuLiveData = MutableLiveData<ArrayList<CircleMenu>>()

    /**
     * This is a shared instance, so values set here are seen by every other holder of
     * CircleLiveData.instance, and values set there are seen here.
     */
    val circleLiveData: CircleLiveData = CircleLiveData.instance
    val timeOverLiveData = MutableLiveData<CircleTimeOverInfo>()
    /**
     * Set by purchaseCircle so that the page is fetched again once on the next onResume, for
     * example after coming back from the payment screen.
     */
    private var pendingReload = false

    private val service: CircleApi by lazy { ApiManager.create(CircleApi::class.java) }

    fun recordCircleVisit() {
        val circle = circleLiveData.value
        if (circle != null) {
            CircleNavigator.toCircleManager(circle)
            EventTracker.clickCircleMore(
                circleLiveData.value?.id,
                circleLiveData.value?.name
            )
        }
    }

    fun loadMenus() {
        // Nothing is loaded while circleId is null. The response is copied into a new ArrayList to
        // fit menuLiveData's type.
        circleId?.let {
            launch({ service.circleMenuList(it) },
                { circleMenus -> menuLiveData.value = ArrayList(circleMenus) })
        }
    }

    fun trackCircleOpen() {
        val circle = circleLiveData.value
        if (circle != null) {
            SearchNavigator.openSearchByCircle(circle.id)
        }
        // Tracking runs even when no circle is published yet. It reads the constructor circle and
        // the selected menu, and either may be null.
        SearchTracker.trackSearchEnter(this.circle?.name, selectedMenu?.menuName)
        EventTracker.clickCircleSearch(circleId, this.circle?.name)
    }

    fun loadTimeOver(circleId: String) {
        launch({ service.circleOverTimeInfo(circleId) }, { timeOverLiveData.value = it })
    }

    fun loadPage() {
        viewModelScope.launch {
            // With a null circleId no request is made and await stays null, so the screen is not
            // updated.
            val await = circleId?.let {
                request {
                    service.circleDetail(
                        it
                    )
                }
            }?.await()
            // Only a successful response with at least one circle updates the screen, and only the
            // first circle in data is used.
            if (await != null && await.isSuccess) {
                var circle = await.data?.firstOrNull()
                if (circle != null) {
                    updateCircle(circle)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // A non-empty circleId takes priority over the passed circle. Otherwise circleId is copied
        // from the circle, so that loadMenus, called from updateCircle, has an id to use.
        if (circleId != null && circleId!!.isNotEmpty()) {
            loadPage()
        } else {
            circleId = circle?.id
            if (circle != null) {
                updateCircle(circle!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingReload) {
            loadPage()
            pendingReload = false
        }
    }

    fun purchaseCircle() {
        // Set before any branch, so every purchase path causes a reload on the next onResume.
        pendingReload = true
        val circle = circleLiveData.value
        if (circle != null) {
            CircleTracker.trackCirclePurchaseClick(circle.id, circle.name, circle.userStatus.value)
        }
        // VIP circles go to the yearly VIP page and skip both the order and the renew tracking
        // below.
        if (circleLiveData.value?.isVipCircle() == true) {
            PayNavigator.toYearVip()
            return
        }
        // Here circle is the published value read above, not the constructor property. Course
        // circles order by courseId; other circles order a renewal by their own id.
        if (circle?.isCourseCircle() == true) {
            PayNavigator.toTempOrder(circle.courseId.toString(), ProductType.COURSEVIP)
        } else {
            PayNavigator.toTempOrder(circle?.id, ProductType.RENEWCIRLCE)
            EventTracker.clickCircleRenew(circleLiveData.value?.id, circleLiveData.value?.name)
        }
    }

    private fun updateCircle(circle: Circle) {
        circleLiveData.value = circle
        loadMenus()
        // Expiry info is fetched only for OUTOFDATE membership. For other statuses,
        // timeOverLiveData keeps whatever value it held before.
        if (circle.userStatus == CircleUserStatus.OUTOFDATE) {
            loadTimeOver(circle.id)
        }
    }
}
