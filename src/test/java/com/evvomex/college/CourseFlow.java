/*
 * Holds the shared helper that routes to a course's player through CollegeNavigator, opens the
 * started CoursePlayerActivity, and waits until the given section name shows before returning it.
 */
package com.evvomex.college;

import app.navigator.CollegeNavigator;
import com.evvomex.college.activity.CoursePlayerActivity;
import testing.Backend;

/** What the college job tests share: opening a course's player on a section. */
abstract class CourseFlow {

    static CoursePlayerActivity play(String courseId, String section) {
        CollegeNavigator.INSTANCE.toPlay(courseId);
        CoursePlayerActivity player = Backend.open(CoursePlayerActivity.class);
        Backend.until(() -> Backend.texts(player).contains(section));
        return player;
    }
}
