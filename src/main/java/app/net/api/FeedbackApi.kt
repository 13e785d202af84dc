/*
 * Declares one call that posts a feedback body.
 */
package app.net.api

import com.evvomex.net.base.BaseResponse
import com.evvomex.net.bean.feedback.FeedbackReq
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackApi {

    /**
     * Returns BaseResponse<Any>, so callers get no typed payload.
     */
    @POST("/feedback/saveFeedBack")
    suspend fun saveFeedback(
        @Body feedbackReq: FeedbackReq
    ): BaseResponse<Any>
}
