package com.evvomex.net.bean.feedback

import app.net.ConfigStore
import com.evvomex.net.bean.en.FeedBackType

/**
 * The userId default reads ConfigStore.getValue() each time a request is built.
 */
data class FeedbackReq(
    val msg: String?,
    val name: String?,
    val type: FeedBackType?,
    val userId: String? = ConfigStore.getValue()
)
