/*
 * Renders a video blog item on the home feed with the source tag, page source and extra left null.
 * After the base binding, it insets the divider with 20 dp margins on each side.
 */
package app.home

import adapter.delegate.ItemViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import analytics.tracking.TrackValue
import app.circle.blog2.VideoBlogItem
import app.common.ScreenUtils
import com.evvomex.home.R
import com.evvomex.net.bean.circle.blog.Blog

class CircleBlogDividerAdapter(activity: FragmentActivity) :
    VideoBlogItem(
        activity,
        blogType = TrackValue.home,
        sourceTag = null,
        pageSource = null,
        pageExtra = null
    ) {

    override fun bind(
        holder: ItemViewHolder,
        blog: Blog,
        position: Int
    ) {
        // Base binding runs first, so the margin change comes after the base item's own setup of
        // the row.
        super.bind(holder, blog, position)
        val view = holder.getView<View>(R.id.divider)
        var params = view.layoutParams
        if (params == null) {
            params = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, 1)
        }
        // Margins are written into the params object in place, and the cast needs
        // MarginLayoutParams. A view without params gets a MATCH_PARENT by 1 px set instead.
        val marginParams = params as ViewGroup.MarginLayoutParams
        marginParams.leftMargin = ScreenUtils.dpToPxInt(20)
        marginParams.rightMargin = ScreenUtils.dpToPxInt(20)
    }

}
