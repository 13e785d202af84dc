/*
 * View model for a paged blog list filtered by tag, circle, theme and time type. loadBlogs fetches
 * one page from CircleApi.blogList, gathers the items into the observable blogList, advances page,
 * and then publishes state flags for the UI to observe. onCreate loads page 1, and reload fetches
 * whichever page comes next.
 */
package com.evvomex.search.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.net.ApiManager
import app.net.api.CircleApi
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.req.BlogListReq
import com.evvomex.net.bean.search.SearchTagRes

class SearchBlogVm(private val searchTag: SearchTagRes?, private val circleId: String?, private val themeId: String?, private var timeType: Int?) : BaseSearchVm() {
    private val blogRepository = ApiManager.getInstance(CircleApi::class.java)


    val blogList = ObservableArrayList<Blog>()

    val loadFinished = MutableLiveData<Boolean>()

    val hasData = MutableLiveData<Boolean>()

    val showEmpty = MutableLiveData<Boolean>()

    val showNoMatch = MutableLiveData<Boolean>()

    var page = 1


    fun loadBlogs(page: Int) {
        val req = BlogListReq()
        req.type = 17
        req.tags = searchTag?.tagIds
        req.circleId = circleId
        req.themeId = themeId
        req.timeType = timeType
        // list returned by the latest request, null until a request succeeds
        var res: List<Blog>? = null
        // On success, page 1 replaces the list and later pages append to it. In the complete
        // callback, hasData is true only when the latest result was null or empty while the list
        // still holds items. hasFilter is true whenever circleId is non-empty; otherwise it is
        // true when themeId is non-empty or timeType is set, e.g. circleId null, themeId null,
        // timeType 0 gives true. An empty list then sets showNoMatch under a filter and showEmpty
        // otherwise.
        launch({
            blogRepository.blogList(req, page)
        }, {
            res = it.list
            if (page == 1) blogList.clear()
            blogList.addAll(it.list)
            this.page = page + 1
        }, complete = {
            hasData.value = res.isNullOrEmpty() && blogList.isEmpty().not()
            val empty = blogList.isEmpty()
            val hasFilter = if (circleId.isNullOrEmpty()) (themeId.isNullOrEmpty().not() || timeType != null) else true
            showEmpty.value = empty && !hasFilter
            showNoMatch.value = empty && hasFilter
            loadFinished.value = true
        })
    }

    override fun onCreate() {
        super.onCreate()
        loadFirstPage()
    }

    fun reload(){
        // Requests the page after the last successful one; e.g. after page 2 succeeds, page is 3.
        loadBlogs(page)
    }

    fun loadFirstPage() {
        loadBlogs(1)
    }
}
