/*
 * A blog card row that keeps all of BlogCardAdapter's binding and only swaps in the item_blog_view
 * layout; every constructor argument is forwarded in the same order.
 */
package app.circle.blog2

import adapter.delegate.ItemViewHolder
import androidx.fragment.app.FragmentActivity
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.res.R
import analytics.tracking.TrackValue

class BlogViewItem(
    activity: FragmentActivity,
    selectable: Boolean = false,
    showCircle: Boolean = false,
    viewMode: Int = 0,
    syncOnStart: Boolean = false,
    showRoleType: Boolean = false,
    hideComment: Boolean = false,
    sourcePage: TrackValue? = null,
    trackPage: String? = null,
    trackModule: String? = null,
    trackSource: String? = null
) : BlogCardAdapter(
    activity, selectable, showCircle, viewMode, syncOnStart, showRoleType, hideComment, sourcePage,
    trackPage, trackModule, trackSource
) {

    override fun getLayoutId() = R.layout.item_blog_view

    /**
     * Only delegates to the parent, so this row binds exactly as BlogCardAdapter does.
     */
    override fun bind(holder: ItemViewHolder, item: Blog, position: Int) {
        super.bind(holder, item, position)
    }
}
