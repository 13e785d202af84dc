/*
 * Renders an article blog item for the home feed, then gives its divider 20 dp left and right
 * margins after the base binding.
 */
package app.home

import adapter.delegate.ItemViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import analytics.tracking.TrackValue
import app.circle.blog2.ArticleBlogItem
import app.common.ScreenUtils
import com.evvomex.home.R
import com.evvomex.net.bean.circle.blog.Blog

class HomeBlogDividerAdapter(activity: FragmentActivity) :
    ArticleBlogItem(activity, blogType = TrackValue.home) {

    override fun bind(
        holder: ItemViewHolder,
        blog: Blog,
        position: Int
    ) {
        super.bind(holder, blog, position)
        // The divider is looked up in the already bound row, so the base item's own setup is done
        // before the margins change.
        val view = holder.getView<View>(R.id.divider)
        var params = view.layoutParams
        if (params == null) {
            params = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, 1)
        }
        // Margins are set on the params object in place, and the cast needs MarginLayoutParams.
        // Without params, a MATCH_PARENT by 1 px set is used.
        val marginParams = params as ViewGroup.MarginLayoutParams
        marginParams.leftMargin = ScreenUtils.dpToPxInt(20)
        marginParams.rightMargin = ScreenUtils.dpToPxInt(20)
    }

}
