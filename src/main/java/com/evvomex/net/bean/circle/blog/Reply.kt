/*
 * Holds one reply under a blog comment and turns it into styled text for display. commentReplyShow
 * builds a bold "author 回复 target：content" line, or "author：content" when there is no target name.
 * replyShow colors the names by community role and shortens long content. Each call builds a new
 * SpannableStringBuilder from the current content, tagUserName and type.
 */
package com.evvomex.net.bean.circle.blog

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.evvomex.net.bean.en.RoleType

/**
 * desc  : 评论回复内容
 */
data class Reply(
    val id: String? = null,//回复ID
    val blogId: Int = 0,//被回复ID
    var content: String = "",//回复内容
    val ctime: String = "",//创建时间
    val tagId: String = "",//父ID|回复所属资源的ID(是父级评论或回复ID)
    val tagUserId: String = "",//目标ID|回复目标ID
    var tagUserName: String = "",//目标用户名
    var type: String = "",//类型：1回复评论，2回复回复
    val userId: String = "",//发表回复作者ID
    val userName: String = "",//发表回复作者名称
    val tagUserRole: RoleType? = null,//被回复人的社区对应权限
    val userRole: RoleType? = null,//评论人的社区对应权限
) {
    /**
     * Sets one foreground color over the whole of name. OWNER and GUEST each get their own color,
     * and every other role gets the same color as the "更多" marker in replyShow.
     */
    private fun setColorByRole(id: String, name: SpannableString, roleType: RoleType) {
        if (roleType == RoleType.OWNER) {
            name.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF8550")),
                0,
                name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (roleType == RoleType.GUEST) {
            name.setSpan(
                ForegroundColorSpan(Color.parseColor("#D7906D")),
                0,
                name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            name.setSpan(
                ForegroundColorSpan(Color.parseColor("#3A74B3")),
                0,
                name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /** 帖子回复与评论回复 的显示样式 */
    fun commentReplyShow(): SpannableStringBuilder {
        val contentShow = SpannableStringBuilder()
        //被回复人与内容
        val toUser = SpannableStringBuilder(userName)
        // With no target name, the colon is appended before styling, so it is bold and colored
        // along with the author name, e.g. "Ann：hello".
        if (tagUserName.isEmpty()) {
            toUser.append("：")
            toUser.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                0,
                toUser.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            toUser.setSpan(StyleSpan(Typeface.BOLD), 0, toUser.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentShow.append(toUser).append(content)
        } else {
            toUser.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, toUser.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            toUser.setSpan(StyleSpan(Typeface.BOLD), 0, toUser.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The spans above are exclusive at both ends, so " 回复 " is left as plain text between
            // the two bold names.
            toUser.append(" 回复 ")
            val name = SpannableString("$tagUserName：")
            name.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                0,
                name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            name.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Gives e.g. "Ann 回复 Bob：hello", with only the two names styled.
            contentShow.append(toUser).append(name).append(content)
        }
        return contentShow
    }

    fun replyShow(): SpannableStringBuilder {
        val contentShow = SpannableStringBuilder()
        val commentUser = SpannableString(userName)
        val replyContent = SpannableStringBuilder()
        // Content longer than 128 characters keeps its first 127 characters plus "..." and a
        // colored "更多". For example, 200 characters show as 127 + "..." + "更多", while exactly 128
        // show in full.
        if (content.length > 128) {
            replyContent.append(content.substring(0, 127) + "...")
            val more = SpannableString("更多")
            more.setSpan(
                ForegroundColorSpan(Color.parseColor("#3A74B3")),
                0,
                more.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            replyContent.append(more)
        } else {
            replyContent.append(content)
        }
        // The author name stays unstyled when userRole is null.
        userRole?.let { setColorByRole(userId, commentUser, it) }
        // type "1" gives "author : content". Any type other than "1" or "2" returns an empty
        // builder.
        if (type == "1") {//评论对评论内容进行回复
            contentShow.append(commentUser)
            contentShow.append(" : ")
            contentShow.append(replyContent)
        } else if (type == "2") {//评论对回复内容进行回复
            val replyUser = SpannableString(tagUserName)
            contentShow.append(commentUser)
            // A blank target name drops the " 回复 target" part, giving "author: content". The
            // target name is colored only when tagUserRole is non-null.
            if (replyUser.isNotBlank()) {
                tagUserRole?.let { setColorByRole(tagUserId, replyUser, it) }
                contentShow.append(" 回复 ")
                contentShow.append(replyUser)
            }
            contentShow.append(": ")
            contentShow.append(replyContent)
        }
        return contentShow
    }
}
