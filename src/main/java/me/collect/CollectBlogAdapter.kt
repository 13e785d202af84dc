/*
 * Adapts BlogPersonAdapter to the favourites list with selectable on, TrackValue.fav tracking, the
 * item_collect_blog layout and BR.blog.
 */
package me.collect

import adapter.delegate.ItemViewHolder
import analytics.tracking.TrackValue
import androidx.fragment.app.FragmentActivity
import app.circle.blog2.BlogPersonAdapter
import com.evvomex.res.BR
import com.evvomex.me.R
import com.evvomex.net.bean.circle.blog.Attachment
import com.evvomex.net.bean.circle.blog.Blog

open class CollectBlogAdapter(activity: FragmentActivity) :
    BlogPersonAdapter(activity, selectable = true, trackValue = TrackValue.fav) {

    override fun getLayoutId(): Int {
        return R.layout.item_collect_blog
    }

    override fun getItemType(): Int {
        return BR.blog
    }

    override fun bind(holder: ItemViewHolder, item: Blog, position: Int) {
        super.bind(holder, item, position)
        // Runs after super.bind, so this hide is the last thing applied to tv_roletype.
        holder.setVisible(R.id.tv_roletype, false)
    }

    /**
     * Tapping an attachment only opens the blog through openBlogDetail.
     */
    override fun downloadAttachment(attachment: Attachment, blog: Blog) {
        openBlogDetail(blog)
    }
}
