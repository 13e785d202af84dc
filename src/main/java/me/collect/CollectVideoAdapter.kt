/*
 * Configures VideoBlogItem for the favourites list. It passes true, TrackValue.fav and the
 * caller's sourcePage, leaves sourceTag and pageExtra null, and binds through item_collect_video
 * under BR.blog.
 */
package me.collect

import analytics.tracking.TrackValue
import androidx.fragment.app.FragmentActivity
import app.circle.blog2.VideoBlogItem
import com.evvomex.res.BR
import com.evvomex.me.R

class CollectVideoAdapter(
    activity: FragmentActivity,
    sourcePage: String?
) : VideoBlogItem(
    activity,
    true,
    blogType = TrackValue.fav,
    pageSource = sourcePage,
    sourceTag = null,
    pageExtra = null
) {

    override fun getLayoutId(): Int {
        return R.layout.item_collect_video
    }

    override fun getItemType(): Int {
        return BR.blog
    }

}
