package com.evvomex.home.viewmodel

import app.blog.model.PositionEvent
import analytics.tracking.TrackValue
import app.base.common.stat.VipTracker
import app.base.common.track.EventTracker
import app.track.event.ParamValue
import app.config2.UserManager
import app.navigator.HomeNavigator
import app.navigator.MeNavigator
import app.net.ApiManager
import app.net.api.BannerApi
import app.net.api.HotTopicApi
import app.net.api.VipApi
import com.evvomex.common.vm.BaseBlogVm
import com.evvomex.net.base.viewmodel.LifeCycleStatus
import com.evvomex.net.bean.Module
import com.evvomex.net.bean.config.Banner
import com.evvomex.net.bean.config.Recommend
import com.evvomex.net.bean.hot.HotSpot
import com.evvomex.net.bean.member.VipInfo
import g.m.j_2
import g.m.l_2
import g.q.r
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeModel : BaseBlogVm() {

    private val configApi = ApiManager.createService(BannerApi::class.java)
    private val vipApi = ApiManager.createService(VipApi::class.java)
    private val hotSpotApi = ApiManager.createService(HotTopicApi::class.java)

    var vipInfo = l_2<VipInfo>()

    val banners = r<List<Banner>>()

    val modules = j_2<Module>()

    val recommends = j_2<Recommend>()

    val hotSpots = j_2<HotSpot>()

    val hasHotSpot = r<Boolean>(false)
    val hasRecommend = r<Boolean>(false)

    private var needsReload = true
    fun refresh() {
        loadMoreBlog()
    }

    fun reloadAll() {
        loadModules()
        loadRecommends()
        refreshBlogList()
        loadBanners()
        loadHotSpots()
    }

    fun loadRecommends() {
        // The error path empties the list, so hasRecommend cannot stay true over old items.
        launch({ configApi.recommendIcon(1) },
            onSuccess = {
                recommends.clear()
                recommends.addAll(it)
            },
            onError = {
                recommends.clear()
            }
            , onComplete = {
                hasRecommend.value = recommends.isNotEmpty()
            })
    }

    fun loadBanners() {
        launch({ configApi.banner(1) }, onSuccess = {
            banners.postValue(it)
        })
    }

    fun loadHotSpots() {
        launch({ hotSpotApi.topicList(1) }, onSuccess = {
            hotSpots.clear()
            hotSpots.addAll(it)
        }, onError = {
            hotSpots.clear()
        }, onComplete = {
            hasHotSpot.value = hotSpots.isNotEmpty()
        })
    }

    /**
     * With no error handler, a failed load keeps the previous modules, and banners behave the same
     * way.
     */
    fun loadModules() {
        launch({ configApi.iconInfo(1) }, onSuccess = {
            modules.clear()
            modules.addAll(it)
        })
    }

    fun loadVipInfo() {
        // A logged-out user gets null VIP info and still sees the VIP bar, with no request made.
        if (!UserManager.isLoggedIn()) {
            vipInfo.i(null)
            VipTracker.instance.showVipBar(TrackValue.home.value)
            return
        }
        launch({ vipApi.getVipInfo() }, onSuccess = {
            vipInfo.i(it)
            if (vipInfo.h()?.userStatus != 1) {
                // The bar is shown for any userStatus other than 1, including a null result.
                VipTracker.instance.showVipBar(TrackValue.home.value)
            }
        })
    }

    fun reload() {
        reloadAll()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatus(loginStatusEvent: PositionEvent) {
        // While resumed, the event reloads at once. Otherwise the reload is deferred to the next
        // onResume.
        if (lifeCycleStatus == LifeCycleStatus.ONRESUME) {
            reloadAll()
        } else {
            needsReload = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        listType = 10
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops PositionEvent delivery once this model is destroyed.
        EventBus.getDefault().unregister(this)
    }

    fun trackHotSpotMore() {
        EventTracker.instance
            .trackBlockClick(
                ParamValue.hotspot.value,
                ParamValue.more.value,
                null,
                null
            )
        HomeNavigator.instance.toHotList()
    }

    fun trackBarClick() {
        MeNavigator.instance.toVipRenew()
        EventTracker.instance.trackVipEnterClick(ParamValue.bar)
        VipTracker.instance.clickVipBar(TrackValue.home.value)
    }

    override fun onResume() {
        super.onResume()
        // needsReload starts true, so the first resume loads every section. After that, a full
        // reload happens only if a PositionEvent arrived while the screen was not resumed. VIP
        // info is fetched again on every resume.
        if (needsReload) {
            reloadAll()
            needsReload = false
        }
        loadVipInfo()
    }


}
