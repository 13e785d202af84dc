/*
 * Holds the state of one blog post in a circle and runs the user's actions on it: loading its
 * detail, reading the user's role in the circle, deleting, pinning, marking as featured, praising
 * and collecting. Callers set circleId and blogId before loadBlogDetail or blogOperate, which read
 * them; setBlogIdAndLoad and setCircleIdAndRefresh set a field and then trigger the matching load.
 * Results reach the UI through the LiveData fields and reach other screens through EventBus posts
 * of BlogQuery and BlogHolder. blogOperate is the single path for manage actions, and toggleTop
 * and confirmDelete put limits or confirm dialogs in front of it.
 */
package com.evvomex.common.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.UserManager as AccountManager
import app.config2.UrlConfig
import app.track.event.EventTracker
import app.blog.model.BlogHolder
import app.blog.model.BlogQuery
import app.net.ConfigStore
import app.net.ApiManager
import app.net.api.CircleApi
import app.net.api.CollectApi
import app.navigator.CircleNavigator
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.circle.CircleUser
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.circle.blog.OperateRes
import com.evvomex.net.bean.collect.CollectReq
import com.evvomex.net.bean.en.RoleType
import com.evvomex.net.bean.req.BlogInListReq
import com.evvomex.net.bean.req.BlogManagerReq
import com.evvomex.net.bean.req.BlogPraiseReq
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BlogOperateVm : BaseViewModel() {

    private val blogApi by lazy { ApiManager.create(CircleApi::class.java) }
    private val collectApi by lazy { ApiManager.create(CollectApi::class.java) }
    val circleUser = MutableLiveData<CircleUser?>()
    val roleType = MutableLiveData<RoleType?>()
    /**
     * roleType2 returns the same LiveData object as roleType, so observing either sees the same
     * values.
     */
    val roleType2 get() = roleType
    val blog = MutableLiveData<Blog?>()

    // 收藏状态
    val collected = MutableLiveData<Boolean?>()
    val deleted = MutableLiveData<Boolean?>()
    /**
     * One request object is shared across calls; each blogOperate call overwrites its fields, and
     * operateResult publishes this same instance on success.
     */
    val manageReq = BlogManagerReq()
    var circleId: String = ""
    var blogType: Int = 0
    var blogId: String = ""

    /**
     * 设置blog的id并加载
     */
    fun setBlogIdAndLoad(value: String) {
        blogId = value
        loadBlogDetail()
    }

    /**
     * 设置圈子id并刷新圈子用户信息
     */
    fun setCircleIdAndRefresh(value: String) {
        circleId = value
        refreshCircleUser()
    }

    fun refreshCircleUser() {
        // Skips the request when the cached user already belongs to circleId; otherwise the old
        // user is cleared first so observers never see a user from a different circle while the
        // new one loads.
        if (circleUser.value?.circleId == circleId) return
        circleUser.value = null
        circleId?.let { id ->
            launch({
                blogApi.circleUserInfo(id)
            }, {
                // Only the first entry of the response is used; a null or empty list leaves
                // circleUser null and roleType unchanged.
                if (!it.isNullOrEmpty()) {
                    circleUser.value = it[0]
                    roleType.value = it[0]?.roleType
                }
            })
        }
    }

    /**
     * 获取主题详情
     */
    fun loadBlogDetail() {
        launch({
            // The request carries the current account id plus circleId and blogId, so both fields
            // must be set before this runs.
            val req = BlogInListReq(AccountManager.currentUser().id, circleId, blogId)
            blogApi.blogInList(req)
        }, {
            if (!it.list.isNullOrEmpty()) {
                // Only the first listed blog is kept, and an empty response keeps whatever blog
                // was shown before.
                blog.postValue(it.list?.get(0))
            }
        })
    }


    /**
     * 操作主题详情
     * @param operateType Int       1 - 删除，2 - 置顶或者取消置顶， 3 - 精华或者取消精华
     * @param operateValue Int      0 - 取消精华 或者取消置顶，1 - 精华 或者 置顶，
     * @param idType Int
     * @param blogType Int
     */
    fun blogOperate(operateType: Int, operateValue: Int = 0, idType: Int = 0, blogType: Int = 0) {

        viewModelScope.launch {
            manageReq.apply {
                id = blogId
                userId = ConfigStore.getValue()
                this.operateType = operateType
                this.operateValue = operateValue
                this.blogType = blogType
                circleId = this@BlogOperateVm.circleId
                this.idType = idType
                // 设置埋点
                val sceneType = when (operateType) {
                    1 -> 5
                    2 -> 1
                    3 -> 3
                    else -> -1
                }
                // The tracking payload is built only when a blog detail has been loaded; otherwise
                // shenceDto is null.
                shenceDto =
                    this@BlogOperateVm.blog.value?.let { EventTracker.instance.buildBlogDto(it, sceneType) }
            }
            // Suspends until the manage request finishes; isSuccess then chooses between updating
            // local state and the failure toast.
            val result = request { blogApi.circleBlogManage(manageReq) }.await()
            val operateRes = OperateRes(manageReq)
            operateRes.operateType = operateType
            if (result.isSuccess) {
                // blogV is the object held in blog, so setting topType or goodType below changes
                // it in place without notifying blog's observers.
                val blogV = blog.value
                when (operateType) {
                    1 -> {
                        deleted.value = true
                        blog.value?.let { removeFromList(it.id) }
                    }
                    2 -> {
                        // 表示被置顶
                        if (operateValue == 1) {
                            toast("置顶成功")
                            blogV?.topType = 1
                        }
                        // 取消置顶
                        if (operateValue == 0) {
                            toast("取消置顶")
                            blogV?.topType = 0
                        }
                    }
                    3 -> {
                        // 标记为精华
                        if (operateValue == 1) {
                            toast("设为精华")
                            blogV?.goodType = 1
                        }
                        // 取消精华
                        if (operateValue == 0) {
                            blogV?.goodType = 0
                            toast("取消精华")
                        }
                    }
                }
                // Other screens receive the id, the operation and its value together with the
                // updated blog, which is null if no detail was loaded.
                EventBus.getDefault().post(BlogQuery(blogId, operateType, operateValue, blogV))
                operateResult.value = manageReq
            } else {
                if (!result.isSuccess) toast("操作失败，请稍后再试")
            }

        }
    }

    val operateResult = MutableLiveData<BlogManagerReq?>()

    /**
     * 是否在圈子内部，如果是在圈子内部，刷新主题就会传递圈子id
     * */
    var inCircle: Boolean = false

    /**
     * Refetches one blog by id, adding circleId only when inCircle is true, and broadcasts the
     * first match as a BlogHolder; nothing is posted for an empty response.
     */
    private fun operateSuccess(blog: Blog) {
        val req = BlogInListReq()
        req.blogInfoId = blog.id
        if (inCircle) req.circleId = blog.circleId

        launch({
            blogApi.blogInList(req)
        }, {
            val list = it.list
            if (!list.isNullOrEmpty()) {
                EventBus.getDefault().post(BlogHolder(list[0]))
            }
        })
    }

    fun operateSuccessById(id: String) {
        // operateSuccess reads id and, when inCircle is true, circleId, which this call does not
        // pass.
        val blog = Blog(id = id)
        operateSuccess(blog)
    }

    var blogList: MutableList<Blog>? = null

    /**
     * Removes the first entry whose id matches and does nothing when blogList is null or has no
     * match; for ids [a, b, c] and blogId b, the index is 1 and [a, c] remains.
     */
    private fun removeFromList(blogId: String?) {
        val index =
            blogList?.indexOfFirst { blogId == it?.id }
        if (index != null && index >= 0) {
            blogList?.removeAt(index)
        }
    }

    /**
     * 跳转到发布界面
     */
    fun saveCircleRole() {
        // Navigates only once a role is known, so before refreshCircleUser succeeds this does
        // nothing.
        circleId?.let { id ->
            roleType.value?.let { role ->
                CircleNavigator.instance.toSendTopic(id, roleType = role)
            }
        }
    }

    /**
     * 点赞
     * @param blog
     */
    fun blogPraise(blog: Blog) {
        val praiseReq = BlogPraiseReq().apply {
            praiseTagId = blog.id
            blogUserId = blog.userId
            // isDelete 1 asks the server to remove an existing praise and 0 to add one, so the
            // same call toggles the praise.
            isDelete = if (blog.isPraised()) 1 else 0
            praiseType = 1
            userId = AccountManager.currentUser().id
            roleType = this@BlogOperateVm.roleType.value
        }
        // 当前状态为false，说明是未点赞状态
        if (blog.isPraised().not()) this.blog.value?.let { EventTracker.instance.trackLikeClick(it) }
        launch({
            blogApi.circlePraiseAdd(praiseReq)
        }, {
            // After success the blog is refetched and broadcast rather than having its praise
            // state flipped locally.
            operateSuccess(blog)
        })
    }

    /**
     * 置顶
     */
    var topCount = 0
    fun toggleTop() {
        // 当前已置顶则取消（0），否则置顶（1）
        val inTop = if (blog.value?.topType == 1) 0 else 1
        if (inTop == 0) {
            blogOperate(2, inTop, 0, 0)
        } else {
            // Pinning at or above the configured limit asks for confirmation first; with a limit
            // of 3, a topCount of 3 shows the dialog, while 2 pins at once.
            if (topCount >= UrlConfig.getTopBlogLimit()) {
                dialogSure("最多置顶${UrlConfig.getTopBlogLimit()}个主题，确定要撤销最早置  顶的主题吗？", {
                    blogOperate(2, inTop, 0, 0)
                })
            } else {
                blogOperate(2, inTop, 0, 0)
            }
        }
    }

    fun collect() {
        val req = CollectReq()
        req.userId = AccountManager.currentUser().id
        req.collectTagId = blog.value?.id ?: ""
        req.collectTagType = 1
        // isCollect 0 sends 1 to collect; any other value, including a missing blog, sends 0 to
        // uncollect.
        req.isCollected = if (blog.value?.isCollect == 0) 1 else 0
        launch({
            this@BlogOperateVm.collectApi.collect(req)
        }, {
            // The handler sets collected and the blog's isCollect from the requested state, not
            // from the response.
            if (req.isCollected == 1) {
                collected.value = true
                blog.value?.isCollect = 1
                blog.value?.let { EventTracker.instance.trackCollectClick(it, true) }
                toast("收藏成功")

            } else {
                collected.value = false
                blog.value?.isCollect = 0
                blog.value?.let { EventTracker.instance.trackCollectClick(it, false) }
                toast("取消收藏")
            }

        }, error = {
            toast("操作失败，请稍后再试")
        })
    }

    fun confirmDelete() {
        // Deletion runs only after the user confirms, and it passes idType 1 with the blogType
        // field, where toggleTop passes 0 for both.
        dialogSure("是否确认删除该主题？", {
            blogOperate(1, 0, 1, blogType)
        })
    }
}
