/*
 * Reuses the HotBlogItem blog card for a person's page list. It passes its constructor options
 * straight through and fixes the last three superclass arguments to null. It uses its own item
 * layout and adds a title tap that opens hot detail by the blog's topic id. Attachment taps open
 * the blog detail without calling the inherited handler.
 */
package app.circle.blog2

import androidx.fragment.app.FragmentActivity
import adapter.delegate.ItemViewHolder
import analytics.tracking.TrackValue
import app.navigator.HomeNavigator
import com.evvomex.net.bean.circle.blog.Attachment
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.res.R

/**
 * 个人页面话题列表
 */
open class BlogPersonAdapter(
    activity: FragmentActivity,
    selectable: Boolean = false,
    showCircle: Boolean = false,
    viewMode: Int = 0,
    hideComment: Boolean = false,
    showRoleType: Boolean = false,
    syncOnStart: Boolean = false,
    trackValue: TrackValue? = null,
)  : HotBlogItem(activity, selectable, showCircle, viewMode, hideComment,
    showRoleType, syncOnStart, trackValue, null, null, null) {

    override fun getLayoutId(): Int {
        return R.layout.item_blog_person
    }

    override fun bind(holder: ItemViewHolder, blog: Blog, position: Int) {
        super.bind(holder, blog, position)
        // Registered after super.bind, so this handler is applied on top of whatever the base
        // binding set up for the row.
        holder.setOnClickListener(R.id.tv_hotspot_title) {
            HomeNavigator.instance.toHotDetail(blog.topicId.toString())
        }
    }

    /**
     * Doesn't call super, so tapping an attachment only delegates to openBlogDetail for the whole
     * blog.
     */
    override fun downloadAttachment(attachment: Attachment, blog: Blog) {
        openBlogDetail(blog)
    }

    override fun bindAttachments(holder: ItemViewHolder, blog: Blog) {
        super.bindAttachments(holder, blog)
    }

}
