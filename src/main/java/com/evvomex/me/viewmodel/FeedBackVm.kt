/*
 * Submits user feedback. The screen sets feedbackType and feedbackContent, then submitFeedback
 * validates both, builds a request with the current user's name, and finishes the screen after a
 * successful save.
 */
package com.evvomex.me.viewmodel

import android.text.TextUtils
import app.config2.UserManager
import app.net.ApiManager
import app.net.api.FeedbackApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.en.FeedBackType
import com.evvomex.net.bean.feedback.FeedbackReq

class FeedBackVm : BaseViewModel() {

    private val feedbackApi by lazy { ApiManager.create(FeedbackApi::class.java) }

    /**
     * 反馈类型
     */
    var feedbackType: FeedBackType? = null

    /**
     * 反馈内容
     */
    var feedbackContent: String? = null

    /**
     * 提交反馈
     */
    fun submitFeedback() {
        // The type is checked before the content, so with both missing only the type prompt is
        // shown.
        if (feedbackType == null) {
            toast("请选择问题类型")
            return
        }
        // TextUtils.isEmpty treats null and the empty string alike. Text made only of spaces still
        // passes.
        if (TextUtils.isEmpty(feedbackContent)) {
            toast("请输入反馈内容")
            return
        }
        val req = FeedbackReq(
            feedbackContent,
            UserManager.currentUser().name,
            feedbackType,
        )
        // The toast and finish run only in the success callback, so a failed save leaves the
        // screen open with its input.
        launch({
            feedbackApi.saveFeedback(req)
        }, success = {
            toast("你的反馈信息已提交成功")
            finish()
        })
    }

}
