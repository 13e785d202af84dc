/*
 * Configures ArticleBlogItem for the favourites list, passing true and TrackValue.fav, and binds
 * through item_collect_article under BR.blog.
 */
package me.collect

import analytics.tracking.TrackValue
import androidx.fragment.app.FragmentActivity
import app.circle.blog2.ArticleBlogItem
import com.evvomex.res.BR
import com.evvomex.me.R

class CollectArticleAdapter(activity: FragmentActivity) :
    ArticleBlogItem(activity, true, blogType = TrackValue.fav) {

    override fun getLayoutId(): Int {
        return R.layout.item_collect_article
    }

    override fun getItemType(): Int {
        return BR.blog
    }

}
