/*
 * Drives the message list: it pages messages from the message API into an observable list and
 * keeps an unread count as LiveData. Messages of type 1 take their read flag from MessageReadStore
 * rather than the server, both when a page loads and when the count is computed. onCreate fetches
 * the count, and removeAll marks everything read on the server and locally.
 */
package com.evvomex.me.viewmodel

import analytics.tracking.EventTracker as TrackEvent
import app.core.common.config.MessageReadStore
import app.net.ApiManager
import app.net.api.MessageApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.message.Message
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

class MessageListVm : BaseViewModel() {

    val messages = ObservableArrayList<Message>()

    private val messageService = ApiManager.createService(MessageApi::class.java)

    // Ids of system notices, whose read state is only kept locally
    private var systemNoticeIds: Array<String>? = arrayOf()

    override fun onCreate() {
        super.onCreate()
        loadNoticeCount()
    }

    fun refresh() {
        loadPage(1)
    }

    fun removeAll() {
        showLoadingUI(true)
        launch(
            request = {
                messageService.messageInfo(removeAll = 1)
            },
            success = {
                for (i in 0 until messages.size) {
                    // Replacing the item with a copy makes the ObservableArrayList report the
                    // change at that index.
                    if (messages[i].isRead != 1) {
                        messages[i] = messages[i].copy(isRead = 1)
                    }
                }
                unreadCount.value = 0
                systemNoticeIds?.let { MessageReadStore.addAll(*it) }
            },
            complete = {
                showLoadingUI(false)
            }
        )
    }

    val unreadCount = MutableLiveData<Int>()

    fun exitPage() {
        // The count is reported before removeAll, whose success sets it to 0.
        unreadCount.value?.let {
            TrackEvent.clearMessages(it)
        }
        removeAll()
    }

    fun markRead(message: Message, index: Int) {
        if (message.type == 1) {
            MessageReadStore.add(message.id)
        }
        messages[index] = message
        // The count never drops below 0 and drops only for a message not already read.
        if (message.isRead != 1 && (unreadCount.value ?: 0) > 0) {
            unreadCount.value?.let { unreadCount.value = it - 1 }
            message.isRead = 1
        }
    }

    private var pageNumber = 1

    fun reloadCurrentPage() {
        loadPage(pageNumber)
    }

    fun loadPage(current: Int) {
        launch(
            request = {
                messageService.messageList(id = "", page = current)
            },
            success = { result ->
                if (current == 1) {
                    // Page 1 starts the list over; pageNumber rises after each append, so after
                    // page 1 loads it holds 2 and reloadCurrentPage asks for page 2.
                    messages.clear()
                    pageNumber = 1
                }
                result.noticeList.forEach { msg ->
                    if (msg.type == 1 && MessageReadStore.readIds()?.contains(msg.id) != true) {
                        // Together the two passes set each type 1 flag from the local store alone:
                        // 0 if its id is absent, 1 if present.
                        msg.isRead = 0
                    }
                }
                result.noticeList.forEach { msg ->
                    if (msg.type == 1 && (MessageReadStore.readIds()?.contains(msg.id) == true)) {
                        msg.isRead = 1
                    }
                }
                messages.addAll(result.noticeList)
                pageNumber++
            },
            complete = {
                refreshFinish()
            }
        )
    }

    fun loadNoticeCount() {
        launch(
            request = {
                messageService.noticeCount()
            },
            success = { result ->
                systemNoticeIds = result.systemNoticeIds?.toTypedArray()
                var count = result.unReadCount
                result.systemNoticeIds?.forEach { id ->
                    if (MessageReadStore.readIds()?.contains(id) == true) return@forEach
                    // Adds each system notice not read locally to the server count; 3 unread plus
                    // ids a and b, with only a stored, gives 4.
                    count++
                }
                unreadCount.value = count
            },
        )
    }
}
