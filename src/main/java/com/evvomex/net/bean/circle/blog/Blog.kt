/*
 * Models a circle post whose integer flags (praise, free, release) read as true only when they
 * equal 1. Helpers format its time, video duration and rich text. copyBlog rebuilds the post from
 * every constructor property, so copyGoodType can return a changed instance and leave the original
 * as it was.
 */
package com.evvomex.net.bean.circle.blog

import android.text.SpannableStringBuilder
import app.common.DateFormatter
import app.rich.RichTextManager
import com.evvomex.net.bean.circle.Tag
import com.evvomex.net.bean.en.RoleType
import com.squareup.moshi.Json

open class Blog(
    /**
     * 头像
     */
    val avatarUrl: String = "",
    val circleId: String = "",
    val title: String = "",
    val content: String = "",
    val ctime: String = "",
    val discussCount: Int = 0,
    val intro: String = "",
    var goodType: Int = 0,
    val coverUrl: String = "",
    val id: String = "",
    val questionId: String = "",
    val questionInfo: List<QuestionInfo> = arrayListOf(),
    val roleType: RoleType = RoleType.GENERAL,
    var starCount: Int = 0,
    var topType: Int? = 0,
    var type: Int? = null,
    val userId: String = "",
    val userName: String = "",
    var moreReply: Int = 0,
    open var picUrls: List<PicUrl> = emptyList(),
    val picCount: Int? = 0,
    var praiseUserList: List<PraiseUser> = arrayListOf(),
    val attachments: List<Attachment> = emptyList(),
    val tags: List<Tag> = emptyList(),
    val replyList: List<Reply> = arrayListOf(),
    var isCollect: Int = 0,
    val circleName: String = "",
    private var isPraised: Int? = null,
    val vipType: Int? = null,
    @Json(name = "isFree") private val free: Int? = null,
    val isShow: Int? = null,
    val videoDuration: Int = 0,
    val referId: Int = 0,
    val referType: Int? = 0,
    val referInfo: List<Refer>? = null,
    val topicId: Int? = null,
    val topicTitle: String? = "",//话题内容
    @Json(name = "isRelease") private val release: Int? = null,
    val referUrl: String? = null,
    val referIcon: String? = null,
    val referTitle: String? = null,
    //逻辑处理，置顶的帖子界面显示
    var topUi: Boolean? = false
) {

    // Hands ctime to DateFormatter together with a full date-time pattern and a date-only pattern.
    fun cTimeFormat(): String = DateFormatter.formatDateWithPatterns(ctime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    // Null or any value other than 1 counts as not praised; isFree and isRelease follow the same
    // rule.
    fun isPraised() = isPraised == 1

    val isFree get() = free == 1

    // A non-blank intro is joined to the formatted time with two spaces; an empty or
    // whitespace-only intro yields the time alone.
    fun titleAndTime() =
        if (intro.isNotBlank()) "$intro  ${cTimeFormat()}"
        else cTimeFormat()

    val isRelease get() = release == 1

    fun formatVideoDuration() =
        DateFormatter.formatDuration(videoDuration.toLong())

    // The new goodType is set only on the copy, so this instance keeps its old value.
    fun copyGoodType(goodType: Int) = copyBlog().also { it.goodType = goodType }

    // Arguments match the constructor order by position, so adding or reordering a property means
    // updating this call. List properties are passed as the same references, and the result is
    // always a plain Blog, even when called on a subclass.
    fun copyBlog() = Blog(
        avatarUrl,
        circleId,
        title,
        content,
        ctime,
        discussCount,
        intro,
        goodType,
        coverUrl,
        id,
        questionId,
        questionInfo,
        roleType,
        starCount,
        topType,
        type,
        userId,
        userName,
        moreReply,
        picUrls,
        picCount,
        praiseUserList,
        attachments,
        tags,
        replyList,
        isCollect,
        circleName,
        isPraised,
        vipType,
        free,
        isShow,
        videoDuration,
        referId,
        referType,
        referInfo,
        topicId,
        topicTitle,
        release,
        referUrl,
        referIcon,
        referTitle,
        topUi
    )

    // Falls back to the unstyled content when RichTextManager returns null.
    fun richShow(): SpannableStringBuilder = RichTextManager.toRichText(content, tags) ?: SpannableStringBuilder(content)
}
