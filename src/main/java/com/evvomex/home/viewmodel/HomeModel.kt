/*
 * Backs the home screen by fetching icon modules, recommendations, banners, hot topics and member
 * info through three API services, and exposes them as observable lists and LiveData for binding.
 * reloadAll runs every content request. onResume calls it on the first resume, and again after a
 * login event that arrived while the screen was not resumed; needsReload tracks that case. Member
 * info is refetched on every resume. The remaining methods record tracking events and open other
 * screens.
 */
package com.evvomex.home.viewmodel

import app.blog.model.PositionEvent
import analytics.tracking.TrackValue
import analytics.tracking.EventTracker as VipTracker
import app.track.event.EventTracker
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
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeModel : BaseBlogVm() {

    private val configApi = ApiManager.createService(BannerApi::class.java)
    private val vipApi = ApiManager.createService(VipApi::class.java)
    private val hotSpotApi = ApiManager.createService(HotTopicApi::class.java)

    var vipInfo = ObservableField<VipInfo>()

    val banners = MutableLiveData<List<Banner>>()

    val modules = ObservableArrayList<Module>()

    val recommends = ObservableArrayList<Recommend>()

    val hotSpots = ObservableArrayList<HotSpot>()

    val hasHotSpot = MutableLiveData<Boolean>(false)
    val hasRecommend = MutableLiveData<Boolean>(false)

    /**
     * Starts true so the first onResume loads everything, and loginStatus sets it to put off a
     * reload until the next resume.
     */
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

    /**
     * The flag is computed from the list after the call, not from the response, so a failure,
     * which clears the list, leaves hasRecommend false.
     */
    fun loadRecommends() {
        launch({ configApi.recommendIcon(1) },
            success = {
                recommends.clear()
                recommends.addAll(it)
            },
            error = {
                recommends.clear()
            }
            , complete = {
                hasRecommend.value = recommends.isNotEmpty()
            })
    }

    /**
     * There is no error handler, so a failed request keeps the last posted banner list in place.
     */
    fun loadBanners() {
        launch({ configApi.banner(1) }, success = {
            banners.postValue(it)
        })
    }

    fun loadHotSpots() {
        launch({ hotSpotApi.topicList(1) }, success = {
            hotSpots.clear()
            hotSpots.addAll(it)
        }, error = {
            hotSpots.clear()
        }, complete = {
            hasHotSpot.value = hotSpots.isNotEmpty()
        })
    }

    /**
     * As with banners, a failed request leaves the previous modules untouched.
     */
    fun loadModules() {
        launch({ configApi.iconInfo(1) }, success = {
            modules.clear()
            modules.addAll(it)
        })
    }

    /**
     * For signed-out users the info is cleared and the bar is reported as shown. For signed-in
     * users the bar is reported only when userStatus is not 1.
     */
    fun loadVipInfo() {
        if (!UserManager.isLoggedIn()) {
            vipInfo.set(null)
            VipTracker.instance.showVipBar(TrackValue.home.value)
            return
        }
        launch({ vipApi.getVipInfo() }, success = {
            vipInfo.set(it)
            if (vipInfo.get()?.userStatus != 1) {
                VipTracker.instance.showVipBar(TrackValue.home.value)
            }
        })
    }

    fun reload() {
        reloadAll()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatus(loginStatusEvent: PositionEvent) {
        // While the screen is resumed the reload runs at once; otherwise it waits for onResume.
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
        // Unregistering here stops event delivery to loginStatus once the model is destroyed.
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
        // Clearing the flag after reloading keeps later resumes from refetching everything, while
        // loadVipInfo still runs each time.
        if (needsReload) {
            reloadAll()
            needsReload = false
        }
        loadVipInfo()
    }


}
