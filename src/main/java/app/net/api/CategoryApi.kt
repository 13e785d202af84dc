/*
 * Declares one parameterless call that returns the course categories.
 */
package app.net.api

import com.evvomex.net.base.BaseResponse
import com.evvomex.net.bean.college.Category
import retrofit2.http.GET

interface CategoryApi {

    /**
     * Sends no userId, unlike most other calls.
     */
    @GET("/coursecategory/list")
    suspend fun categoryList(): BaseResponse<List<Category>>
}
