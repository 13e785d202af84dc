/*
 * Declares course catalogue and learning-progress calls. The catalogue endpoints return
 * PageResponse pages, while the learning lists return plain lists. The user-specific calls default
 * userId to ConfigStore.getValue().
 */
package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.base.PageResponse
import com.evvomex.net.bean.college.Course
import com.evvomex.net.bean.college.CourseMy
import com.evvomex.net.bean.college.CourseSimpleDetail
import retrofit2.http.GET
import retrofit2.http.Query

interface CourseApi {

    /**
     * The Kotlin parameter names differ from the query keys: recommend is sent as isRecom and size
     * as limit.
     */
    @GET("/course/list")
    suspend fun courseList(
        @Query("category") category: String = "",
        @Query("tag") tag: String = "",
        @Query("isRecom") recommend: Int = 0,
        @Query("page") page: Int = 1,
        @Query("limit") size: Int = 10,
    ): BaseResponse<PageResponse<Course>>

    @GET("/course/simpleDetail")
    suspend fun courseSimpleDetail(
        @Query("id") id: String,
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<CourseSimpleDetail>

    @GET("/course/myLearning")
    suspend fun courseMyLearning(
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<List<CourseMy>>

    @GET("/course/latestLearning")
    suspend fun latestLearning(
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<List<Course>>

    /**
     * Unlike courseList, page and limit have no defaults here, so every caller must pass both.
     */
    @GET("/course/latest")
    suspend fun courseLatest(
        @Query("page") current: Int,
        @Query("limit") size: Int,
    ): BaseResponse<PageResponse<Course>>
}
