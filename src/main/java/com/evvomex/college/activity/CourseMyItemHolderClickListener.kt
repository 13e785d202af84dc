/*
 * Runs whenever a course row is bound, reporting that row's course to two trackers. As an object,
 * one shared instance serves every row of the list.
 */
package com.evvomex.college.activity

import com.evvomex.net.bean.college.CourseMy
import adapter.delegate.ItemViewHolder
import adapter.delegate.source.OnItemBindListener
import analytics.tracking.EventTracker as AnalyticsTracker
import analytics.tracking.TrackValue
import app.track.event.EventTracker

object CourseMyItemHolderClickListener : OnItemBindListener<CourseMy> {

    override fun bind(viewHolder: ItemViewHolder, item: CourseMy, position: Int) {
        AnalyticsTracker.instance.showCoursePosition(TrackValue.my_course.value, item.id, item.name)

        EventTracker.instance.trackMyCourseClick(item)
    }

}
