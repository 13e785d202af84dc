/*
 * Handles a tap on a blog item: type 2 opens UrlConfig.articleDetailUrl through WebNavigator with
 * the blog id and circle id, type 3 opens the video page, and other types open nothing. Whatever
 * the type, it then sends one click event whose kind comes from the VIP and free flags.
 */
package com.evvomex.home.activity

import adapter.delegate.source.OnItemClickListener
import analytics.tracking.EventTracker as AnalyticsTracker
import analytics.tracking.TrackValue
import app.config2.UrlConfig
import app.navigator.VideoNavigator
import app.navigator.WebNavigator
import com.evvomex.net.bean.circle.blog.Blog

object BlogClickListener : OnItemClickListener<Blog> {
    override fun onItemClick(data: Blog?, position: Int) {
        if (data!!.type == 2) {
            WebNavigator.instance.openWebWithRole(UrlConfig.articleDetailUrl, data.id, data.circleId)
        }
        if (data.type == 3) {
            VideoNavigator.instance.openVideo(data.id, data.circleId)
        }
        var clickType: String
        // VIP is tested before free, so a blog with vipType 1 that is also free is reported as
        // vip, while vipType 0 with isFree false gives normal.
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
        // Reported as a click, with the same arguments as the bind-time report in RecentBlogBinder.
        AnalyticsTracker.instance.clickFeedItem(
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
