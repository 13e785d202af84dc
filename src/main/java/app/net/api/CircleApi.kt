package app.net.api

import app.net.ConfigStore
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.base.res.ListResponse
import com.evvomex.net.bean.File
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.CircleFreeAddReq
import com.evvomex.net.bean.circle.CircleMenu
import com.evvomex.net.bean.circle.CircleTimeOverInfo
import com.evvomex.net.bean.circle.CircleUser
import com.evvomex.net.bean.circle.TagOut
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.circle.comment.CommentRes
import com.evvomex.net.bean.circle.comment.ReplyAddReq
import com.evvomex.net.bean.req.AddBlogReq
import com.evvomex.net.bean.req.BlogDetailReq
import com.evvomex.net.bean.req.BlogInListReq
import com.evvomex.net.bean.req.BlogListReq
import com.evvomex.net.bean.req.BlogManagerReq
import com.evvomex.net.bean.req.BlogPraiseReq
import com.evvomex.net.bean.req.CircleManagerReq
import com.evvomex.net.bean.req.CircleUserManagerReq
import com.evvomex.net.bean.req.TagAdd
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every userId that defaults to ConfigStore.getValue() is read on each call, because Kotlin
 * evaluates default arguments per call. Passing userId explicitly overrides it, and Retrofit
 * leaves null-valued queries out of the URL.
 */
interface CircleApi {

    /**
     * circleDetail uses this same path with an id added, and still gets a list back. Here type and
     * limit default to null, so neither is sent unless the caller gives one.
     */
    @GET("/yc/circlelist")
    suspend fun circleList(
        @Query("type") type: Int? = null,
        @Query("userId") userId: String = ConfigStore.getValue(),
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int? = null,
    ): BaseResponse<List<Circle>>

    /**
     * id     true     string     社区id
     * userId     true     string     用户id
     */
    @GET("/yc/circlelist")
    suspend fun circleDetail(
        @Query("id") circleId: String,
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<List<Circle>>

    /**
     * circleUserList shares this path but sends no userId. It defaults isBlack to 0 and asks for up to
     * 200 members in one page, while roleType and name are omitted when null.
     */
    @GET("/yc/circleuserinfo")
    suspend fun circleUserInfo(
        @Query("circleId") circleId: String,
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<List<CircleUser>>

    /**
     * @param roleType     int     不传 - 全部成员 / 3 - 普通成员 / 2 - 版主（管理员）
     * @param circleId     true     string     社区id
     * @param isBlack     不传 - 全部用户 / 0 - 社区成员 / 1 - 黑名单用户
     * @param name     string     用户名称
     * @return list<CircleUser array>
     */
    @GET("/yc/circleuserinfo")
    suspend fun circleUserList(
        @Query("roleType") roleType: Int? = null,
        @Query("circleId") circleId: String?,
        @Query("isBlack") isBlack: Int? = 0,
        @Query("name") memberName: String? = null,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 200,
    ): BaseResponse<List<CircleUser>>

    /**
     * circleId     true     string     社区id
     * userId     true     string     用户id
     */
    @GET("/yc/circleovertimeinfo")
    suspend fun circleOverTimeInfo(
        @Query("circleId") circleId: String,
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<CircleTimeOverInfo>

    /**
     * circleId     true     字符串     社区id
     * type     true     int     1：必答,2:选答
     * roleType     false     int     有权用户角⾊Type（管理员登录端 2 / 讲师登录端 3）
     * page     false     int     页码，默认 1
     * limit     false       int    每⻚记录数
     */
    @GET("/yc/circletaglist")
    suspend fun tagList(
        @Query("circleId") circleId: String,
        @Query("type") type: Int? = 1,
        @Query("roleType") roleType: Int? = null,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 1000,
    ): BaseResponse<List<TagOut>>

    /**
     * circleId     true     string     社区id
     */
    @GET("/yc/circlemenulist")
    suspend fun circleMenuList(
        @Query("circleId") circleId: String,
    ): BaseResponse<List<CircleMenu>>

    /**
     * 新增
     */
    @POST("/yc/circleblogadd")
    suspend fun addBlog(
        @Body addBlogReq: AddBlogReq,
    ): BaseResponse<Any>

    /**
     * 编辑
     */
    @POST("/yc/circleblogedit")
    suspend fun editBlog(
        @Body addBlogReq: AddBlogReq,
    ): BaseResponse<Any>

    @POST("/yc/circleblogmanage")
    suspend fun circleBlogManage(
        @Body blogManagerReq: BlogManagerReq,
    ): BaseResponse<Any>

    /**
     * Filters travel in the POST body, while page, limit and userId go in the query string.
     * blogInList posts a BlogInListReq to this same path without page or limit.
     */
    @POST("/yc/circlebloglist")
    suspend fun blogList(
        @Body req: BlogListReq,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<ListResponse<Blog>>

    /**
     * This is a different endpoint from blogInList: it returns a single Blog rather than a
     * ListResponse, and attaches no userId.
     */
    @POST("/yc/circleblogdetail")
    suspend fun blogDetail(
        @Body req: BlogDetailReq,
    ): BaseResponse<Blog>

    /**
     * This reuses the list endpoint, so callers read the blog out of the returned ListResponse.
     */
    @POST("/yc/circlebloglist")
    suspend fun blogInList(
        @Body req: BlogInListReq,
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<ListResponse<Blog>>

    /**
     * 点赞新增
     */
    @POST("/yc/circlepraiseadd")
    suspend fun circlePraiseAdd(
        @Body req: BlogPraiseReq,
    ): BaseResponse<Any>

    /**
     * type 0 => 主题
     *
     */
    @GET("/yc/circlereplylist")
    suspend fun commentList(
        @Query("blogId") blogId: String,
        @Query("type") type: Int = 0,
        @Query("sort") sort: Int = 1,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<List<CommentRes>>

    /**
     * 楼中楼评论 / 某条评论信息
     */
    @GET("/yc/circlereplylist")
    suspend fun commentDetail(
        @Query("blogId") blogId: String,
        @Query("id") id: String,
        @Query("userId") userId: String = ConfigStore.getValue(),
    ): BaseResponse<List<CommentRes>>

    /**
     * 讲师、管理员管理 点赞、删除评论
     */
    @POST("/yc/circlemanage")
    suspend fun circleManage(
        @Body req: CircleManagerReq
    ): BaseResponse<Any>

    /**
     * 社区用户管理
     */
    @POST("/yc/circleusermanage")
    suspend fun circleUserManage(
        @Body req: CircleUserManagerReq,
    ): BaseResponse<Any>

    /**
     * 添加评论
     */
    @POST("/yc/circlereplyadd")
    suspend fun circleReplyAdd(
        @Body replyAddReq: ReplyAddReq,
    ): BaseResponse<Any>


    /**
     * 设置标签
     */
    @POST("/yc/tagmanage")
    suspend fun tagManage(
        @Body tagAdd: TagAdd,
    ): BaseResponse<Any>

    /**
     * 加入圈子
     */
    @POST("/yc/circlefreeadd")
    suspend fun circleFreeAdd(
        @Body circleFreeAddReq: CircleFreeAddReq
    ): BaseResponse<Any>

    /**
     * 文件列表
     * circleId 社区id
     * page 	int 	页码
     * limit 	int 	容量
     */
    @GET("/yc/circlefilelist")
    suspend fun circleFileList(
        @Query("circleId") circleId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 10,
    ): BaseResponse<List<File>>
}
