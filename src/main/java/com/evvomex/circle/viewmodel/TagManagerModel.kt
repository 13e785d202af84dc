/*
 * Holds one circle's tags in an observable list that is loaded on creation, and sends create, edit
 * and delete requests through the single tagManage call. Requests are distinguished by type (1
 * creates, 2 changes an existing tag) and by isPause (1 deletes). After a successful call, a new
 * tag reloads the whole list, an edit patches the row at position, and a delete removes the item
 * locally. Callers must set pendingTag and position before calling submitPending.
 */
package com.evvomex.circle.viewmodel

import app.net.ApiManager
import app.net.api.CircleApi
import androidx.databinding.ObservableArrayList as ObservableList
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.circle.TagOut
import com.evvomex.net.bean.req.TagAdd

class TagManagerModel(var circleId: String?) : BaseViewModel() {
    val api = ApiManager.getService(CircleApi::class.java)

    var position: Int = 0

    var pendingTag: TagAdd? = null

    /**
     * 该圈子的标签
     */
    val tagList = ObservableList<TagOut>()

    override fun onCreate() {
        super.onCreate()

        loadTags()
    }

    fun loadTags() {
        launch(
            {
                // A null circleId makes let return null, so the !! throws inside the request block
                // and no request is sent.
                circleId?.let {
                    api.tagList(
                        circleId = it
                    )
                }!!
            },
            { items ->
                tagList.clear()
                // Clearing first means each load replaces the list instead of appending to it.
                tagList.addAll(items)
            }
        )
    }

    /**
     * 创建标签
     */
    fun createTag(tagName: String, timeLine: Int, allUser: Int) {

        /**
         * primaryKey 不需要
         * pause    发布与删除
         * type     更新or新建
         * userId   不需要
         * allUser  是不是可见
         * @property circleId            圈子Id
         * @property tagName             标签名
         * @property timeLine            是不是时间栏
         */
        val tagAdd = TagAdd(
            isPause = 0,
            type = 1,
            circleId = circleId ?: "",
            allUser = allUser,
            tagName = tagName,
            timeLine = timeLine
        )
        // Type 1 makes the success handler reload the whole list rather than insert the new tag
        // locally.
        submitTag(tagAdd)
    }

    fun submitPending() {
        // If pendingTag is null, nothing happens; otherwise it is changed in place into an edit
        // request.
        pendingTag?.also {
            it.type = 2
            it.isPause = 0
            submitTag(it)
        }
    }

    /**
     * 提交标签改变
     */
    fun submitTag(tagAdd: TagAdd) {
        launch({
            api.tagManage(tagAdd)
        }, {
            if (tagAdd.type == 1) {
                loadTags()
            }

            if (tagAdd.type == 2 && tagAdd.isPause == 0) {
                // These values come from pendingTag, not from the tagAdd argument, so position
                // must still point at the row that pendingTag edits.
                tagList[position].allUser = pendingTag?.allUser!!
                tagList[position].timeLine = pendingTag?.timeLine!!
                // Setting the same element again makes the observable list report a change, so
                // bound views refresh the edited row.
                tagList[position] = tagList[position]
            }
        })
    }

    fun deleteTag(tagOut: TagOut) {
        // Deleting also goes through tagManage, as an existing tag (type 2) marked paused (isPause
        // 1).
        val tag = tagOut.toTagAdd().apply {
            isPause = 1
            type = 2
        }
        launch({
            api.tagManage(tag)
        }, {
            tagList.remove(tagOut)
        })
    }
}
