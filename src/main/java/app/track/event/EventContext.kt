/*
 * Holds app-wide referral state in one mutable singleton: the refer fields, the current blog or
 * course and a set of visited ids. current_page, enter_from and source are read-only aliases for
 * referName, referId and referPage.
 */
package app.track.event

import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.college.CourseSimpleDetail

object EventContext {
    val instance get() = this
    var referPage: String? = null
    var referId: String? = null
    var referName: String? = null
    var blog: Blog? = null
    var course: CourseSimpleDetail? = null
    var circle: Circle? = null
    var visitedIds = hashSetOf<String?>()
    val current_page get() = referName
    val enter_from get() = referId
    val source get() = referPage

    /**
     * Each update clears the other field, leaving at most one of blog and course set.
     */
    fun updateBlog(blog: Blog?) {
        this.course = null
        EventContext.blog = blog
    }

    fun updateCourse(course: CourseSimpleDetail?) {
        this.blog = null
        this.course = course
    }

    fun setReferNameIfValid(name: String?) {
        if (!name.isNullOrEmpty()) {
            referName = name
        }
    }

    fun setReferIdIfValid(id: String?) {
        if (!id.isNullOrEmpty()) {
            referId = id
        }
    }
}
