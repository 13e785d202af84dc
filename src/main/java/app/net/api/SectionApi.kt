/*
 * Declares Retrofit suspend calls that read a course's sections and courseware and report
 * courseware study. By default they send ConfigStore.getValue() under the query key uid rather
 * than userId.
 */
package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.base.PageResponse
import com.evvomex.net.bean.college.Section
import com.evvomex.net.bean.college.SectionWare
import com.evvomex.net.bean.req.CourseLearnReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getSections sends limit 1000 and no page parameter in a single request. getSectionWares lists
 * the courseware of one section and getCourseWares lists it for a whole course; both return plain
 * lists, not a PageResponse.
 */
interface SectionApi {

    /**
     * 获取课程下的小节列表
     */
    @GET("/section/list")
    suspend fun getSections(
        @Query("courseId") courseId: String,
        @Query("uid") uid: String = ConfigStore.getValue(),
        @Query("limit") limit: Int = 1000
    ): BaseResponse<PageResponse<Section>>

    /**
     * 获取小节的课件列表
     */
    @GET("/section/coursewareById")
    suspend fun getSectionWares(
        @Query("sectionId") sectionId: String,
        @Query("uid") uid: String = ConfigStore.getValue()
    ): BaseResponse<List<SectionWare>>

    /**
     * 课程的所有课件列表
     */
    @GET("/section/coursewarelist")
    suspend fun getCourseWares(
        @Query("courseId") courseId: String,
        @Query("uid") uid: String = ConfigStore.getValue()
    ): BaseResponse<List<SectionWare>>

    /**
     * 提交课件学习
     */
    @POST("/section/courseLearn")
    suspend fun submitCourseLearn(@Body courseLearnReq: CourseLearnReq): BaseResponse<Any>
}
