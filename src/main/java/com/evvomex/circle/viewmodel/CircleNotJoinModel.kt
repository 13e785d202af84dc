/*
 * Backs the screen for a circle the user has not joined. It loads the circle's detail, owners,
 * members and preview posts by circleId, and routes the join action to payment or to a free join.
 * onCreate loads owners once, while onResume reloads detail, members and posts each time the
 * screen returns. When a loaded detail shows a userStatus other than UNBUY, the model opens the
 * circle detail page and finishes itself. checkPurchase reads circleLiveData, so it acts only
 * after a detail load or setCircle.
 */
package com.evvomex.circle.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.track.event.EventTracker as StatManager
import analytics.tracking.EventTracker
import app.config2.UserManager
import app.navigator.CircleNavigator
import app.navigator.PayNavigator
import app.net.ApiManager
import app.net.api.CircleApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.CircleFreeAddReq
import com.evvomex.net.bean.circle.CircleUser
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.circle.blog.PicUrl
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.net.bean.en.CircleUserStatus
import com.evvomex.net.bean.en.ProductType
import com.evvomex.net.bean.req.BlogListReq
import androidx.databinding.ObservableArrayList

class CircleNotJoinModel(var circleId: String?) : BaseViewModel() {
    private val circleService = ApiManager.create(CircleApi::class.java)

    var coupon: Coupon? = null

    private val owners = ObservableArrayList<CircleUser>()
    val ownersLiveData: ObservableArrayList<CircleUser>
        get() = owners

    private val userList = MutableLiveData<ArrayList<CircleUser>>()

    val userListLiveData: MutableLiveData<ArrayList<CircleUser>>
        get() = userList

    private val blogs = MutableLiveData<ArrayList<Blog>>()

    val blogsLiveData: MutableLiveData<ArrayList<Blog>>
        get() = blogs

    val joinStatus = MutableLiveData<Boolean>()

    /**
     * Branches are checked in order, so a circle whose isVipCircle() is true goes to toYearVip
     * even if isFree is 1. With no loaded circle every check fails and the last branch's let does
     * nothing, but the second tracking event is still sent with null fields.
     */
    fun checkPurchase() {
        circleLiveData.value?.let {
            StatManager.trackCirclePurchaseClick(
                it.id, it.name,
                it.userStatus.value
            )
        }
        val courseName = circleLiveData.value?.name
        val courseId: String? = circleLiveData.value?.id
        val price: Int? = circleLiveData.value?.payInfo?.price
        EventTracker.clickCircleInfoJoin(
            courseId, courseName,
            price
        )
        if (circleLiveData.value?.isVipCircle() == true) {
            PayNavigator.toYearVip()
        } else if (circleLiveData.value?.isCourseCircle() == true) {
            PayNavigator
                .toTempOrder(
                    circleLiveData.value?.courseId.toString(),
                    ProductType.COURSEVIP
                )
        } else if (circleLiveData.value?.isFree == 1) {
            addFreeCircle()
        } else {
            circleLiveData.value?.let {
                PayNavigator
                    .toTempOrder(it.id, ProductType.UNLOCKCIRCLE, coupon?.id)
            }
        }
    }

    fun addFreeCircle() {
        val req =
            CircleFreeAddReq()
                .also { it.circleId = circleId }
        // The request carries only circleId. Opening the circle via toCircleTemp and posting true
        // to joinStatus happen in the third lambda given to launch, and the second lambda is
        // empty.
        launch(
            { circleService.circleFreeAdd(req) }, {},
            {
                circleId?.let { CircleNavigator.toCircleTemp(it) }
                joinStatus.postValue(true)
            }
        )
    }

    private var circleLiveData = MutableLiveData<Circle>()

    fun loadCircleDetail() {
        // Returns before showLoadingUI, so the loading state is shown only when the complete
        // callback will clear it.
        if (TextUtils.isEmpty(circleId)) return
        showLoadingUI(true)
        launch(
            { circleService.circleDetail(circleId!!) },
            {
                if (it.isEmpty()) return@launch
                // Inside with, picList names the circle's list, so the model's own list is cleared
                // and refilled from it.
                with(it[0]) {
                    circleLiveData.value = this
                    this@CircleNotJoinModel.picList.clear()
                    this@CircleNotJoinModel.picList.addAll(picList)
                    // Any status other than UNBUY sends the user to the detail page and closes
                    // this one.
                    if (userStatus != CircleUserStatus.UNBUY) {
                        CircleNavigator.toCircleDetail(this)
                        finish()
                    }
                }
            },
            complete = { showLoadingUI(false) }
        )
    }

    fun loadOwners() {
        launch(
            { circleService.circleUserList(2, circleId) },
            {
                owners.clear()
                owners.addAll(it)
            }
        )
    }

    fun getCircleLiveData(): MutableLiveData<Circle> {
        return circleLiveData
    }

    fun setCircle(circle: Circle) {
        circleLiveData.postValue(circle)
    }

    var picList = ObservableArrayList<PicUrl>()

    override fun onCreate() {
        super.onCreate()
        loadOwners()
    }

    override fun onResume() {
        super.onResume()
        loadCircleDetail()
        loadUserList()
        loadPreBlog()
    }

    fun loadPreBlog() {
        // No request is made when circleId is null; the result replaces blogs with a copy of its
        // list.
        val req = circleId?.let {
            BlogListReq(
                userId = UserManager.currentUser().id,
                circleId = it,
                type = 8
            )
        }
        req?.let {
            launch(
                { circleService.blogList(it, 0) },
                {
                    blogs.value = ArrayList(it.list)
                }
            )
        }
    }


    fun loadUserList() {
        launch(
            { circleService.circleUserList(1, circleId!!) },
            {
                userList.value = ArrayList(it)
            }
        )
    }
}
