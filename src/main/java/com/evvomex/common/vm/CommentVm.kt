/*
 * Backs a blog's comment screen: it pages comments into an observable list, posts comments and
 * replies, deletes them and toggles praise. setComment and setReplyTarget pick the target that
 * submitReply and deleteSelected act on, and a set reply wins over its comment. After a reply,
 * delete or praise, refreshComment fetches just that comment again and swaps it into the list. A
 * top-level comment on a hot spot reloads the first page instead.
 */
package com.evvomex.common.vm

import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.circle.blog.Reply
import com.evvomex.net.bean.circle.comment.CommentRes
import com.evvomex.net.bean.circle.comment.ReplyAddReq
import com.evvomex.net.bean.hot.HotSpot
import com.evvomex.net.bean.req.BlogManagerReq
import com.evvomex.net.bean.req.BlogPraiseReq
import app.config2.UserManager
import app.navigator.LoginNavigator
import app.net.ApiManager
import app.net.api.CircleApi
import app.track.event.EventTracker
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

/**
 * id is the blog whose comments are shown; when it is null, loadComments does nothing.
 */
class CommentVm(val id: String?) : BaseViewModel() {

    private val api: CircleApi by lazy { ApiManager.getService(CircleApi::class.java) }

    val commentList = ObservableArrayList<CommentRes>()
    val loading = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()
    val submitted = MutableLiveData<Boolean>()
    /**
     * Holds the last page whose results were applied. It only changes on success, so after a
     * failed load, loadNextPage asks for the same page again.
     */
    private var page = 1

    private var comment: CommentRes? = null
    /**
     * When reply is set, comment holds its parent, so the parent can be refreshed or passed as
     * tagId.
     */
    private var reply: Reply? = null

    var hotSpot: HotSpot? = null
        private set
    /**
     * Kept until a hot spot comment succeeds, where it goes into the publish event and is then
     * cleared.
     */
    var voteOption: Int? = null

    private fun replyToReply(reply: Reply, content: String, commentId: String?) {
        val replyAddReq = ReplyAddReq(
            blogId = id,
            tagId = commentId,
            tagReplyId = reply.id,
            tagUserId = reply.userId,
            tagUserName = reply.userName,
            type = 2,
            userId = UserManager.currentUser().id,
            userName = UserManager.currentUser().name,
            content = content
        )

        // The publish event is recorded before the request, but the result event is recorded only
        // in the success handler.
        EventTracker.trackCommentPublish(hotSpot, 1, reply.userId, null)

        launch({
            api.circleReplyAdd(replyAddReq)
        }, {
            // Refreshes the parent comment rather than the whole list, since the new reply belongs
            // to that comment.
            refreshComment(commentId)
            submitted.value = true
            EventTracker.trackCommentPublishResult(hotSpot, 1, reply.userId, null)
        })
    }

    fun clearTargets() {
        comment = null
        reply = null
    }

    fun setComment(commentRes: CommentRes) {
        this.reply = null
        this.comment = commentRes
    }

    fun setReplyTarget(reply: Reply, comment: CommentRes) {
        this.comment = comment
        this.reply = reply
    }

    private fun commentHotSpot(hotSpot: HotSpot, agreeStatus: Int?, content: String) {
        val replyAddReq = ReplyAddReq(
            blogId = hotSpot.id,
            blogType = 1,
            agreeStatus = agreeStatus,
            type = 1,
            content = content,
            userId = UserManager.currentUser().id,
            userName = UserManager.currentUser().name,
        )
        launch({
            api.circleReplyAdd(replyAddReq)
        }, {
            // A new top-level comment has no list entry to patch, so page 1 is loaded again.
            reloadFirstPage()
            submitted.value = true
            EventTracker.trackCommentPublish(hotSpot, 0, null, voteOption)
            voteOption = null
        })
    }

    fun loadComments(page: Int) {
        id ?: return
        launch({
            api.commentList(id!!, 4, page = page)
        }, {
            // Page 1 replaces the list while later pages append. For example, after pages 1 and 2
            // are loaded, reloadFirstPage empties the list and sets page back to 1.
            if (page == 1) commentList.clear()
            commentList.addAll(it)
            this.page = page
        }, complete = {
            loading.value = true
            empty.value = commentList.isEmpty()
        })
    }

    fun deleteSelected() {
        // The reply is checked first, so deleting a reply refreshes its parent comment instead of
        // removing the comment.
        if (reply != null) {
            deleteReply(reply!!, comment?.id)
        } else if (comment != null) {
            comment?.let(::deleteComment)
        }
    }

    private fun deleteComment(comment: CommentRes) {
        deleteManaged(
            BlogManagerReq().apply {
                id = comment.id
                userId = UserManager.currentUser().id
                operateType = 1
                idType = 2
            }, comment.id
        )
    }

    private fun deleteManaged(managerReq: BlogManagerReq, commentId: String?) {
        launch({
            api.circleBlogManage(managerReq)
        }, {
            refreshComment(commentId)
        })
    }

    private fun deleteReply(reply: Reply, commentId: String?) {
        deleteManaged(
            BlogManagerReq().apply {
                // The id is only set when the reply has one; otherwise it keeps the value
                // BlogManagerReq starts with.
                reply.id?.let { id = it }
                userId = UserManager.currentUser().id
                operateType = 1
                idType = 3
            }, commentId
        )
    }

    override fun onCreate() {
        super.onCreate()
    }

    fun loadNextPage() {
        loadComments(page + 1)
    }

    fun praiseComment(comment: CommentRes) {
        if (!UserManager.isLoggedIn()) {
            LoginNavigator.toLoginHome()
            return
        }

        // The loading UI is turned off in complete, so it is hidden whether or not the request
        // succeeds.
        showLoadingUI(true)
        val praiseReq = BlogPraiseReq().apply {
            // Sending isDelete = 1 for an already praised comment turns the praise off, so this call
            // toggles.
            isDelete = if (comment.isPraised == 1) 1 else 0
            praiseTagId = comment.id
            blogUserId = comment.userId
            praiseType = 2
        }
        launch({
            api.circlePraiseAdd(praiseReq)
        }, {
            refreshComment(comment.id)
        }, complete = {
            showLoadingUI(false)
        })
    }

    fun reloadFirstPage() = loadComments(1)

    private fun refreshComment(commentId: String?) {
        // Without a comment id there is nothing to match, so no detail request is sent.
        commentId ?: return
        launch({
            api.commentDetail(id ?: "", commentId)
        }, {
            // Put each refreshed comment in place of the last list entry with the same id
            it.forEach { c ->
                var index: Int? = null
                // The whole list is scanned for each returned comment. A returned comment that
                // matches no entry is dropped rather than inserted.
                commentList.forEachIndexed { i, item ->
                    if (c.id == item.id) index = i
                }
                index?.let { position ->
                    commentList[position] = c
                }
            }
        })
    }

    private fun replyComment(comment: CommentRes, content: String) {
        val replyAddReq = ReplyAddReq(
            blogId = id,
            tagId = comment.id,
            type = 2,
            content = content,
            userId = UserManager.currentUser().id,
            userName = UserManager.currentUser().name,
        )

        EventTracker.trackCommentPublish(hotSpot, 1, comment.userId, null)


        launch({
            api.circleReplyAdd(replyAddReq)
        }, {
            refreshComment(comment.id)
            submitted.value = true
            EventTracker.trackCommentPublishResult(hotSpot, 1, comment.userId, null)
        })
    }

    fun submitReply(
        content: String?,
        hotSpot: HotSpot? = null,
        agreeStatus: Int? = null,
        vote_option: Int? = null
    ) {
        // Empty or null content returns before hotSpot and voteOption are overwritten.
        if (content.isNullOrEmpty()) return
        // This is overwritten even with null, so the tracking calls in the reply paths see the hot
        // spot of the latest submit.
        this.hotSpot = hotSpot
        this.voteOption = vote_option

        // Targets are tried in the order reply, then comment, then hot spot. They stay set after a
        // submit, so a hot spot comment only goes out once clearTargets has run. The reply branch
        // records a second publish event that carries the vote option.
        reply?.let {
            replyToReply(it, content, comment?.id)
            EventTracker.trackCommentPublish(hotSpot, 0, null, vote_option)
        } ?: comment?.let {
            replyComment(it, content)
        } ?: hotSpot?.let {
            commentHotSpot(it, agreeStatus, content)
        } ?: Unit
    }
}
