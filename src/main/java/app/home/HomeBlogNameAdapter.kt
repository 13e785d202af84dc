/*
 * Renders a hot blog item with the home layout item_blog_home. The caller's track value is passed
 * as the source page, and the other tracking values are null. The author name is restyled as
 * #333333 text in a medium sans-serif face.
 */
package app.home

import adapter.delegate.ItemViewHolder
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import analytics.tracking.TrackValue
import app.circle.blog2.HotBlogItem
import com.evvomex.home.R
import com.evvomex.net.bean.circle.blog.Blog

class HomeBlogNameAdapter(activity: FragmentActivity,trackValue: TrackValue?) : HotBlogItem(
    activity,
    sourcePage = trackValue,
    trackPage = null,
    trackModule = null,
    trackSource = null
) {

    override fun getLayoutId(): Int
        = R.layout.item_blog_home

    /**
     * Adds nothing beyond the base binding.
     */
    override fun bind(holder: ItemViewHolder, blog: Blog, position: Int) {
        super.bind(holder, blog, position)

    }

    /**
     * Replaces the base name binding without calling it, so only the color, face and user name set
     * here apply.
     */
    override fun bindUserName(blog: Blog, viewHolder: ItemViewHolder) {
        val tvName = viewHolder.getView<TextView>(R.id.tv_name)
        tvName.setTextColor(Color.parseColor("#333333"))
        val typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        tvName.typeface = typeface
        tvName.text = blog.userName
    }

}
