/*
 * Handles a tap on a module icon: it routes to the module's action with its param, then reports
 * the click twice, once as a module button event and once as a home icon click carrying id, name,
 * priority and icon URL.
 */
package com.evvomex.home.activity

import adapter.delegate.source.OnItemClickListener
import analytics.tracking.EventTracker as AnalyticsTracker
import analytics.tracking.TrackValue
import app.track.event.EventTracker
import app.navigator.NavigatorRouter
import com.evvomex.net.bean.Module

object ModuleClickListener : OnItemClickListener<Module> {
    override fun onItemClick(data: Module?, position: Int) {
        NavigatorRouter.instance.navigate(data!!.action, data.param)
        data?.let {
            EventTracker.instance.trackModuleButtonClick(it)
        }
        AnalyticsTracker.instance.clickIcon(
            TrackValue.home.value,
            data.id,
            data.iconName,
            data.priority,
            data.iconUrl
        )
    }
}
