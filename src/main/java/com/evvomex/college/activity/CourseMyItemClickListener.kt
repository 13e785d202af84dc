/*
 * Handles a tap on a course row by opening that course by its id through CollegeNavigator, then
 * reporting the tap with the my_course value, id and name.
 */
package com.evvomex.college.activity

import com.evvomex.net.bean.college.CourseMy
import adapter.delegate.source.OnItemClickListener
import analytics.tracking.EventTracker as AnalyticsTracker
import analytics.tracking.TrackValue
import app.navigator.CollegeNavigator

object CourseMyItemClickListener : OnItemClickListener<CourseMy> {
    override fun onItemClick(item: CourseMy, position: Int) {
        CollegeNavigator.instance.toPlayTemp(item.id)

        AnalyticsTracker.instance.showCourse(TrackValue.my_course.value, item.id, item.name)

    }

}
