package com.evvomex.circle.viewmodel

import app.circle.placeholder.EmptyPlaceholder
import com.evvomex.common.vm.BaseBlogVm
import com.evvomex.net.base.viewmodel.LifeCycleStatus
import org.greenrobot.eventbus.Subscribe

class AllTopicModel(circleId: String?) : BaseBlogVm() {
    init {
        this.circleId = circleId
    }

    fun loadTopics() {
        refreshBlogList()
    }

    fun loadMoreTopics() {
        loadMoreBlog()
    }

    override fun onResume() {
        super.onResume()
        // A post that arrived while not resumed left reloadPending set; reload once here and clear
        // it, except when listType is 4.
        if (listType != 4 && reloadPending) {
            loadTopics()
            reloadPending = false
        }
    }

    @Subscribe
    fun sendBlogSuccess(sendBlogEvent: EmptyPlaceholder) {
        // Reload straight away only when resumed; otherwise defer it to onResume.
        if (lifeCycleStatus == LifeCycleStatus.ONRESUME) {
            loadTopics()
        } else {
            reloadPending = true
        }
    }
}
