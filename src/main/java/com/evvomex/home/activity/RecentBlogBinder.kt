/*
 * Binds the tag badge of a recent blog row and then sends one show event for it, built from the
 * blog's id, circle, type, role and good flag.
 */
package com.evvomex.home.activity

import adapter.delegate.ItemViewHolder
import adapter.delegate.source.OnItemBindListener
import analytics.tracking.EventTracker as AnalyticsTracker
import analytics.tracking.TrackValue
import com.evvomex.home.R
import com.evvomex.net.bean.circle.blog.Blog

object RecentBlogBinder : OnItemBindListener<Blog> {
    override fun bind(viewHolder: ItemViewHolder, data: Blog?, position: Int) {
        viewHolder.setVisible(R.id.tag, true)
        // Free is tested before VIP here, so a blog that is both shows the free badge; a blog that
        // is neither hides the tag.
        when {
            data!!.isFree -> {
                viewHolder.setBackgroundRes(R.id.tag, R.mipmap.tag_free)
            }
            data.vipType == 1 -> {
                viewHolder.setBackgroundRes(R.id.tag, R.mipmap.tag_vip)
            }
            else -> {
                viewHolder.setVisible(R.id.tag, false)
            }
        }
        var clickType: String
        // The tracked kind checks VIP first, so a free VIP blog shows the free badge yet is
        // reported as vip.
        when {
            data.vipType == 1 -> {
                clickType = TrackValue.vip.value
            }
            data.isFree -> {
                clickType = TrackValue.free.value
            }
            else -> {
                clickType = TrackValue.normal.value
            }
        }
        AnalyticsTracker.instance.showFeedItem(
            TrackValue.vip.value,
            data.id,
            data.circleId,
            clickType,
            data.type,
            data.roleType?.roleType,
            data.goodType == 1
        )
    }
}
