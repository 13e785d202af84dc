/*
 * Reuses the hot blog item rendering with every tracking value null. It changes only the author
 * name, which is shown as #333333 text in a medium sans-serif face.
 */
package app.home

import adapter.delegate.ItemViewHolder
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.circle.blog2.HotBlogItem
import com.evvomex.home.R
import com.evvomex.net.bean.circle.blog.Blog

class CircleBlogNameAdapter(activity: FragmentActivity) : HotBlogItem(
    activity,
    trackPage = null,
    trackModule = null,
    trackSource = null
) {

    /**
     * Does not call the base name binding, so tv_name gets only the color, face and text set here.
     */
    override fun bindUserName(blog: Blog, viewHolder: ItemViewHolder) {
        val tvName = viewHolder.getView<TextView>(R.id.tv_name)
        tvName.setTextColor(Color.parseColor("#333333"))
        val typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        tvName.typeface = typeface
        tvName.text = blog.userName
    }

}
