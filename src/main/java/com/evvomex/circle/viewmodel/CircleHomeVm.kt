/*
 * A view model for the circle home screen that loads banners, all circles, the logged-in user's
 * circles and a short blog list, and exposes them through LiveData and observable lists. It
 * registers on the default EventBus in onCreate and unregisters in onDestroy. A TextEvent removes
 * an exited circle from myCircles, and a PositionEvent reports a login change. A login change
 * reloads everything at once while the screen is resumed; otherwise it sets needRefresh. Because
 * needRefresh starts true, the first onResume always runs reloadAll.
 */
package com.evvomex.circle.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.UserManager as AccountManager
import app.blog.model.PositionEvent
import app.blog.model.TextEvent
import app.navigator.CircleNavigator
import app.net.ApiManager
import app.net.api.BannerApi
import app.net.api.CircleApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.base.viewmodel.LifeCycleStatus
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.config.Banner
import com.evvomex.net.bean.req.BlogListReq
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleHomeVm : BaseViewModel() {
    /**
     * Lazy, so the service is created on first use rather than at construction.
     */
    private val circleService by lazy { ApiManager.create(CircleApi::class.java) }

    private val configService by lazy { ApiManager.create(BannerApi::class.java) }

    /** 广告位列表 */
    val banners = MutableLiveData<List<Banner>>()

    //我的圈子
    val myCircles = MutableLiveData<ObservableArrayList<Circle>>(ObservableArrayList())

    //圈子缓存
    val circleBuffer = ObservableArrayList<Circle>()

    //全部圈子列表
    val circleList: MutableLiveData<List<Circle>> = MutableLiveData()

    //首页帖子
    val blogs = ObservableArrayList<Blog>()

    //帖子列表是否有项
    val hasBlogs = MutableLiveData<Boolean>()

    //加载失败标识
    val loadFailed = MutableLiveData(false)

    //是否需要在进入页面时刷新
    private var needRefresh = true

    /**
     * 退出圈子后,从我的圈子中移除对应的圈子
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun circleExit(circleExitEvent: TextEvent) {
        // Only the first circle whose id matches the event text is removed. It is removed after
        // the loop so the list is not changed during the scan, and no match leaves it unchanged.
        val size = myCircles.value?.size ?: 0
        var circle: Circle? = null
        for (i in 0 until size) {
            if (myCircles.value?.get(i)?.id.equals(circleExitEvent.text)) {
                circle = myCircles.value?.get(i)
                break
            }
        }
        // The list is changed in place without reassigning the LiveData, so only observers of the
        // list itself see the removal.
        circle?.let { myCircles.value?.remove(it) }
    }

    /**
     * 加载轮播图
     */
    fun loadBanners() {
        viewModelScope.launch {
            val bannerRes = request {
                configService.banner(3)
            }.await()

            // On failure the previous banners value stays as it was.
            if (bannerRes.isSuccess) {
                banners.value = bannerRes.data
            }
        }
    }

    /**
     * 加载首页帖子列表
     */
    fun loadBlogs() {
        val blogListReq = BlogListReq(type = 11)
        launch(
            { circleService.blogList(blogListReq, 1, 5) },
            {
                // Success replaces the contents rather than appending. The error handler only ever
                // sets loadFailed to true, and nothing here resets it.
                blogs.clear()
                blogs.addAll(it.list)
                hasBlogs.value = blogs.isNotEmpty()
            },
            error = { loadFailed.value = true }
        )
    }

    /**
     * 加载全部圈子
     */
    fun loadCircles() {
        // Logged-in users request type 2, and everyone else requests type 0.
        val type = if (AccountManager.isLoggedIn()) 2 else 0
        launch(
            { circleService.circleList(type) },
            {
                circleList.value = it
            }
        )
    }

    /**
     * 加载登录用户我的圈子列表
     */
    fun loadMyCircles() {
        if (!AccountManager.isLoggedIn()) {
            // Assigning a new empty list notifies LiveData observers; circleBuffer is left as it
            // was.
            myCircles.value = ObservableArrayList()
        } else {
            launch(
                { circleService.circleList(1) },
                {
                    circleBuffer.clear()
                    circleBuffer.addAll(it)
                    myCircles.value?.clear()
                    myCircles.value?.addAll(it)
                    // Reassigning the same instance makes LiveData notify its observers after the
                    // in-place changes above.
                    myCircles.value = myCircles.value
                }
            )
        }
    }

    /**
     * 监听用户登录状态,重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatus(loginStatusEvent: PositionEvent) {
        if (lifeCycleStatus == LifeCycleStatus.ONRESUME) {
            //界面处于展示状态
            circleBuffer.clear()
            myCircles.value?.clear()
            myCircles.value = myCircles.value

            reloadAll()
        } else {
            needRefresh = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            circleBuffer.clear()
            myCircles.value?.clear()
            myCircles.value = myCircles.value

            reloadAll()
            // Reset as soon as the reloads start; their results arrive asynchronously.
            needRefresh = false
        }
    }

    fun clearCache() {
        // Only navigates, and no state in this view model changes.
        CircleNavigator.toCircleList()
    }

    fun reloadAll() {
        // The four loads start one after another, but nothing orders when their results arrive.
        loadCircles()
        loadMyCircles()
        loadBanners()
        loadBlogs()
    }
}
