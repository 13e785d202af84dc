/*
 * A view model that loads paged blog lists from the circle API into an observable list and keeps
 * that list in step with blog change events received over EventBus. Callers set the request fields
 * (circle, menu, tag, target user, search text, list type) before loading, and blogs() copies them
 * into each BlogListReq. With isFirst set, loading page 1 first fetches type 3 blogs into
 * blogListLiveData, then blogs(1) puts those blogs, marked topUi, ahead of the page results. page
 * holds the next page to request and advances after each successful load.
 */
package com.evvomex.common.vm

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.config2.UrlConfig
import app.blog.model.BlogHolder
import app.blog.model.BlogQuery
import app.net.ApiManager
import app.net.api.CircleApi
import com.evvomex.net.base.res.ListResponse
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.circle.CircleMenu
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.req.BlogListReq
import com.evvomex.net.exception.ApiException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class BaseBlogVm : BaseViewModel() {
    private val blogApi: CircleApi = ApiManager.getService(CircleApi::class.java)
    var circleMenu: CircleMenu? = null
    private var tagId: Int? = null
    var tagName: String? = null
    var circleId: String? = null
    private var targetUserId: String? = null
    private var searchContent: String? = null
    val blogListLiveData = MutableLiveData<List<Blog>>()
    val blogList = ObservableArrayList<Blog>()
    val emptyLiveData = MutableLiveData<Boolean>()
    var page = 1
    var listType = -1
    private var isFirst = false
    var reloadPending = true

    fun applyCircleMenu(circleMenu: CircleMenu) {
        this.circleMenu = circleMenu
        // Maps the menu tag to a list type, so "questions" and "answers" both give 5; an unknown
        // tag keeps the current listType.
        this.listType = when (circleMenu.menuTag) {
            "questions" -> {
                5
            }
            "owners" -> {
                12
            }
            "answers" -> {
                5
            }
            "all" -> {
                13
            }
            "best" -> {
                6
            }
            else -> {
                listType
            }
        }
        // A positive tagId overrides the type from the menu tag with 9 and stores the tag for
        // blogs().
        if (circleMenu.tagId > 0) {
            listType = 9
            tagId = circleMenu.tagId
        }
    }

    fun setTagId(tagId: Int) {
        this.tagId = tagId
    }

    fun setTargetUserId(targetUserId: String) {
        this.targetUserId = targetUserId
    }

    fun setType(type: Int) {
        listType = type
    }

    fun setFirst(isFirst: Boolean) {
        this.isFirst = isFirst
    }

    /**
     * Loads the blogs shown on top of the circle, then the first page of the list.
     */
    fun loadCircleBlogs() {
        // Requests page 1 with type 3, using the limit from UrlConfig.getTopBlogLimit(). blogs(1)
        // is chained in complete, so it reads blogListLiveData only after this request has
        // finished.
        val param = BlogListReq()
        param.type = 3
        param.circleId = circleId
        launchBlog(param, 1, UrlConfig.getTopBlogLimit(), success = {
            blogListLiveData.value = it.list
        }, complete = {
            blogs(1)
        })
    }

    @Subscribe
    fun blogChange(blogChangeEvent: BlogHolder) {
        // An event without a blog is ignored.
        blogChangeEvent.blog?.let {
            replaceBlog(it)
        }
    }

    @Subscribe
    fun blogOperateRes(blogOperateResEvent: BlogQuery) {
        // For rank 3, a list of type 6 drops the blog when limit is 0; otherwise the entry is
        // replaced with a copyGoodType copy.
        if (blogOperateResEvent.rank != null && blogOperateResEvent.rank == 3) {
            if (listType == 6 && blogOperateResEvent.limit == 0) {
                removeBlog(blogOperateResEvent.blogId)
            } else {
                blogOperateResEvent.blog?.let {
                    replaceBlog(it.copyGoodType(it.goodType))
                }
            }
        }
        // For rank 2 with isFirst, the blog is removed, and a copy is put back at index 0 marked
        // topUi only when limit is 1. Any other limit leaves it removed. Without isFirst, the copy
        // replaces the blog in place.
        if (blogOperateResEvent.rank != null && blogOperateResEvent.rank == 2) {
            if (isFirst) {
                removeBlog(blogOperateResEvent.blogId)
                if (blogOperateResEvent.limit == 1) {
                    blogOperateResEvent.blog?.let { blog ->
                        val topBlog = blog.copyBlog()
                        topBlog.topType = blog.topType
                        topBlog.topUi = true
                        blogList.add(0, topBlog)
                    }
                }
            } else {
                blogOperateResEvent.blog?.let { blog ->
                    val topBlog = blog.copyBlog()
                    topBlog.topType = blog.topType
                    replaceBlog(topBlog)
                }
            }
        }
        if (blogOperateResEvent.rank != null && blogOperateResEvent.rank == 1) {
            removeBlog(blogOperateResEvent.blogId)
        }
    }

    /**
     * page is the next page to request, set by the last successful blogs() call.
     */
    fun loadMoreBlog(limit: Int = 10) {
        loadBlogPage(page, limit)
    }

    fun refreshBlogList(limit: Int = 10) {
        loadBlogPage(1, limit)
    }

    fun searchBlogs(searchContent: String) {
        this.searchContent = searchContent
        // Only stores the query and type 4; the caller must start a load afterwards.
        listType = 4
    }

    // With isFirst set, the first page starts with the top blogs
    fun loadBlogPage(page: Int, limit: Int) {
        if (isFirst) {
            if (page == 1) {
                reloadFirstPage()
            } else {
                blogs(page, limit)
            }
        } else {
            blogs(page, limit)
        }
    }

    fun reloadFirstPage() {
        loadCircleBlogs()
    }

    fun blogs(page: Int, limit: Int = 10) {
        val param = BlogListReq()
        param.circleId = circleId
        param.type = listType
        param.tagId = tagId
        param.searchContent = searchContent
        param.topicId = tagName
        param.targetUserId = targetUserId
        circleMenu?.let {
            param.menuType = it.menuType
        }
        // Page 1 clears the list before adding results. A successful load of page 2 sets page to
        // 3.
        launchBlog(param, page, limit, success = { listResponse ->
            if (page == 1) {
                blogList.clear()
                if (isFirst) {
                    blogListLiveData.value?.forEach {
                        it.topUi = true
                        blogList.add(it)
                    }
                }
            }
            blogList.addAll(listResponse.list)
            this.page = page + 1
        }, complete = {
            refreshFinish()
            if (blogList.isEmpty()) {
                // Only ever set to true here; nothing in this class resets it.
                emptyLiveData.value = true
            }
        })
    }

    fun replaceBlog(changeBlog: Blog) {
        var changePosition: Int? = null
        var isTop: Boolean? = null
        // Scans the whole list, so with duplicate ids the last match is the one replaced.
        blogList.forEachIndexed { index, t ->
            if (t.id == changeBlog.id) {
                changePosition = index
                if (isFirst && t.topUi == true) {
                    isTop = true
                }
            }
        }
        changePosition?.let {
            // Keeps the topUi mark of the replaced entry so it stays shown as a top blog.
            if (isTop == true) {
                changeBlog.topUi = true
            }
            blogList[it] = changeBlog
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Needed for the @Subscribe handlers to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun launchBlog(
        blogListReq: BlogListReq,
        page: Int = 1,
        limit: Int = 10,
        success: (ListResponse<Blog>) -> Unit = {},
        successCanNull: (ListResponse<Blog>?) -> Unit = {},
        error: (ApiException) -> Unit = {},
        complete: () -> Unit = {}
    ) {
        // Passes the request and the four callbacks to BaseViewModel's launch in a fixed order:
        // success, successCanNull, error, complete.
        launch(
            { blogApi.blogList(blogListReq, page, limit) },
            { success(it) },
            { successCanNull(it) },
            { error(it) },
            { complete() }
        )
    }

    fun removeBlog(blogId: String?) {
        var position: Int? = null
        // Stops at the first match, so only one entry is removed. A null blogId matches an entry
        // whose id is null.
        for (index in 0 until blogList.size) {
            if (blogId == blogList[index]?.id) {
                position = index
                break
            }
        }
        if (position != null) {
            blogList.removeAt(position!!)
        }
    }
}
