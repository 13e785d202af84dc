/*
 * Reports a hot spot tap with its 1-based rank (position 0 is sent as 1), then opens that hot
 * spot's detail page by id.
 */
package com.evvomex.home.activity

import adapter.delegate.source.OnItemClickListener
import app.track.event.EventTracker
import app.navigator.HomeNavigator
import com.evvomex.net.bean.hot.HotSpot

object HotSpotClickListener : OnItemClickListener<HotSpot> {
    override fun onItemClick(data: HotSpot?, position: Int) {
        EventTracker.instance.trackHotSpotClick(data, position + 1)
        HomeNavigator.instance.toHotDetail(data?.id)
    }
}
