/*
 * Backs the VIP center screen. On creation it requests a blog list and the icon modules, and every
 * resume fetches the member's VIP info again, so a login made elsewhere shows up on return.
 * Results go into observable lists and LiveData for binding, and each request goes through the
 * base class's launch callbacks. openVipPage sends the user to the renew page and logs the click
 * with two separate trackers.
 */
package com.evvomex.home.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.config2.UserManager
import analytics.tracking.EventTracker as ClickTracker
import analytics.tracking.TrackValue
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.navigator.MeNavigator
import app.net.ApiManager
import app.net.api.BannerApi
import app.net.api.CircleApi
import app.net.api.VipApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.Module
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.member.VipInfo
import com.evvomex.net.bean.req.BlogListReq

class VipCenterVm : BaseViewModel() {

    private val blogRepo = ApiManager.createService(CircleApi::class.java)

    private val moduleRepo = ApiManager.createService(BannerApi::class.java)

    private val vipRepo = ApiManager.createService(VipApi::class.java)


    private val vipInfoLive = MutableLiveData<VipInfo>()

    fun getVipInfoLive(): MutableLiveData<VipInfo> {
        return vipInfoLive
    }

    private val modules = ObservableArrayList<Module>()
    private val blogs = ObservableArrayList<Blog>()

    fun getBlogs(): ObservableArrayList<Blog> {
        return blogs
    }

    fun getModules(): ObservableArrayList<Module> {
        return modules
    }

    fun loadIcons() {
        launch(
            request = {
                moduleRepo.iconInfo(3)
            },
            success = {
                modules.addAll(it)
            }
        )
    }

    private var page = 1

    fun loadBlogList() {
        val req = BlogListReq()

        // The request carries only a type and no theme id, unlike the query on the theme screen.
        req.type = 14
        launch(
            request = {
                blogRepo.blogList(req, page)
            },
            success = {
                blogs.addAll(it.list)
            }
        )
    }

    override fun onCreate() {
        super.onCreate()
        loadBlogList()
        loadIcons()
    }

    override fun onResume() {
        super.onResume()
        loadVipInfo()
    }

    /**
     * Clears the VIP info when no user is logged in, otherwise requests it.
     */
    fun loadVipInfo() {
        if (!UserManager.instance.isLoggedIn()) {
            // Setting null lets observers blank out the last loaded VIP info after a logout
            // instead of keeping it on screen.
            vipInfoLive.value = null
            return
        }
        launch(
            request = {
                vipRepo.getVipInfo()
            },
            success = {
                vipInfoLive.value = it
            }
        )
    }

    /**
     * Opens the VIP renew page and records the click.
     */
    fun openVipPage() {
        MeNavigator.instance.toVipRenew()

        EventTracker.instance.trackVipEnterClick(ParamValue.bar)
        // The ClickTracker alias keeps this analytics tracker apart from app.track's EventTracker,
        // and both record the same click.
        ClickTracker.instance.clickVipBar(TrackValue.detail.value)
    }

}
