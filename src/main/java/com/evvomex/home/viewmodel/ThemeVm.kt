/*
 * Backs a theme screen for the theme id given to the constructor. It fetches that theme's details
 * into themeLive and a paged list of the theme's blogs into blogs. onCreate starts both loads
 * through loadAll, and each request goes through the base class's launch with request and success
 * callbacks. The page counter persists across loadBlogList calls, so the list grows page by page.
 */
package com.evvomex.home.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.net.ApiManager
import app.net.api.CircleApi
import app.net.api.ThemeApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.home.Theme
import com.evvomex.net.bean.req.BlogListReq

class ThemeVm(themeId: String) : BaseViewModel() {

    private var themeId = themeId

    fun getThemeId(): String {
        return themeId
    }


    private val themeRepo = ApiManager.createService(ThemeApi::class.java)
    private val blogRepo = ApiManager.createService(CircleApi::class.java)

    private val themeLive = MutableLiveData<Theme>()

    private val blogs = ObservableArrayList<Blog>()

    private val loadingLive = MutableLiveData<Boolean>()

    fun getBlogs(): ObservableArrayList<Blog> {
        return blogs
    }


    fun getLoadingLive(): MutableLiveData<Boolean> {
        return loadingLive
    }

    fun getThemeLive(): MutableLiveData<Theme> {
        return themeLive
    }

    /**
     * Next page to request; it only advances after a response that holds at least one blog.
     */
    private var page = 1

    fun loadBlogList() {
        val req = BlogListReq()
        req.themeId = themeId
        req.type = 15

        launch(
            request = {
                blogRepo.blogList(req, page)
            },
            success = {
                if (it.list.isNotEmpty()) {
                    // Trace: if page 1 returns three blogs, page moves to 2 and the blogs are
                    // appended; if a later page comes back empty, page stays put and nothing is
                    // appended.
                    page++
                }
                if (page == 1) {
                    blogs.clear()
                }
                blogs += it.list


            },
            complete = {
                loadingLive.value = true
            }
        )
    }

    fun refreshBlogs() {
        loadBlogList()
    }

    override fun onCreate() {
        super.onCreate()
        loadAll()
    }

    fun loadAll() {
        loadThemeDetail()
        refreshBlogs()

    }

    fun loadThemeDetail() {
        launch(
            request = {
                themeRepo.getThemeDetail(themeId)
            },
            success = {
                themeLive.value = it
            }
        )
    }
}
