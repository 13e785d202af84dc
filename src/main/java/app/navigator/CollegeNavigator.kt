/*
 * Starts course and college screens through ARouter. Course-specific routes pass the course id as
 * the string extra "id". The my-courses, recommend and college-home routes carry no extras.
 */
package app.navigator

import com.alibaba.android.arouter.launcher.ARouter

object CollegeNavigator {
    /**
     * Returns the object itself, so the instance and the direct form reach the same methods.
     */
    val instance get() = this

    fun toPlayTemp(courseId: String) {
        ARouter.getInstance().build("/college/course/playTemp").withString("id", courseId).navigation()
    }

    fun toPlay(courseId: String) {
        ARouter.getInstance().build("/college/course/play").withString("id", courseId).navigation()
    }

    fun toPackageBuy(courseId: String) {
        ARouter.getInstance().build("/college/course/packagebuy")
            .withString("id", courseId).navigation()
    }

    fun toMyCourses() {
        ARouter.getInstance().build("/college/course/my").navigation()
    }

    fun toRecommend() {
        ARouter.getInstance().build("/college/course/recommend").navigation()
    }

    fun toCollegeHome() {
        ARouter.getInstance().build("/college/evvomex").navigation()
    }
}
