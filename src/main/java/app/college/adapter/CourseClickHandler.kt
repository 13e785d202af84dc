/*
 * Handles a course tap by opening it through CollegeNavigator.toPlayTemp with its id. Only when a
 * source was given does it also report a block click with the course's id and name.
 */
package app.college.adapter

import adapter.delegate.source.OnItemClickListener
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.navigator.CollegeNavigator
import com.evvomex.net.bean.college.Course

class CourseClickHandler(private var source: String?) : OnItemClickListener<Course> {

    override fun onItemClick(item: Course, position: Int) {
        CollegeNavigator.toPlayTemp(item.id)
        source?.let {
            EventTracker.trackBlockClick(it, ParamValue.item.value,
                item.id, item.name)
        }
    }

}
