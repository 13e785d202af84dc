/*
 * Shows collected blogs in pages of ten, newest first, with a month header wherever the month
 * changes. On creation it fetches every collected id and sorts them. It then asks for each page's
 * blogs by id and appends them to the inherited blogList. collectIds, monthKey and page2 persist
 * across pages, so fetchCollectIds must fill the ids before loadPage can request anything.
 */
package com.evvomex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.DateUtils
import app.net.ApiManager
import app.net.api.CollectApi
import app.track.event.EventTracker
import com.evvomex.common.vm.BaseBlogVm
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.circle.blog.CollectBlog
import com.evvomex.net.bean.collect.CollectId
import com.evvomex.net.bean.collect.CollectReq
import com.evvomex.net.bean.req.BlogListReq
import kotlinx.coroutines.launch

class MyCollectVm : BaseBlogVm() {

    private val collectApi: CollectApi = ApiManager.create(CollectApi::class.java)
    val noMoreData = MutableLiveData<Boolean>()
    val collectList get() = blogList

    private val collectIds = ArrayList<CollectId>()

    private var monthKey: String = ""
    private var page2 = 0
    private var pageSize = 10

    fun fetchCollectIds() {
        showLoadingUI(true)
        viewModelScope.launch {
            val ret = request { collectApi.collectList() }.await()
            if (ret.isSuccess) {
                ret.data?.apply {
                    collectIds.addAll(targetIds)
                }
                // With no ids, no page is requested at all.
                if (collectIds.isNotEmpty()) {
                    sortCollectIds()
                    loadPage()
                }
            } else {
                emptyLiveData.value = true
                toast(ret.msg)
            }
            showLoadingUI(false)
        }
    }

    fun deleteCollect(item: Blog) {
        val req = CollectReq()
        req.collectTagId = item.id
        req.collectTagType = 1
        req.isCollected = 0
        EventTracker.instance.trackCollectClick(item, false)
        launch({
            collectApi.collect(req)
        }, {
            // The blog leaves the list only after the request succeeds.
            blogList.remove(item)
        })
    }

    fun loadPage(){
        // Stops once the page start lies past the id count; for example, with 25 ids and page2 =
        // 3, the start 30 exceeds 25.
        if (page2*pageSize>collectIds.size){
            toast("无可加载收藏")
            noMoreData.value=true
            emptyLiveData.value=true
            return
        }
        val start=page2*pageSize
        val end=start + pageSize
        // Takes indices start until end, cut at the last index. With 25 ids and page2 = 2, this
        // keeps indices 20 to 24, five ids.
        val ids = (start until end).takeWhile { it <= collectIds.size - 1 }
            .map { collectIds[it].collectTagId }

        // page2 advances only on success. The completion then flags no more data once page2 ×
        // pageSize reaches the id count, and reports empty when blogList holds nothing.
        launchBlog(BlogListReq(ids = ids),success = {
            if (!it.list.isNullOrEmpty()){
                it.list?.forEach {bean ->
                    // Insert a month header whenever the month changes
                    val newMonthKeyTag=DateUtils.reformatDateTime(bean.ctime,"yyyy/MM")
                    // monthKey outlives the page, so a page that continues the previous month adds
                    // no second header.
                    if (newMonthKeyTag != monthKey) {
                        monthKey = newMonthKeyTag
                        blogList.add(CollectBlog(monthKey))
                    }
                    blogList.add(bean)
                }
            }
            page2++
        }, complete = {
            noMoreData.value = page2 * pageSize >= collectIds.size
            emptyLiveData.value = blogList.isEmpty()

        })
    }

    fun reloadPage(){

        loadPage()
    }

    fun sortCollectIds() {
        if (collectIds.size > 1) {
            // Negating the timestamp puts the largest first.
            collectIds.sortWith(compareBy { -it.timeStamp() })
        }
    }

    override fun onCreate() {
        super.onCreate()
        fetchCollectIds()
    }

}
