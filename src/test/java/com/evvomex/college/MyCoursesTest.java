/*
 * Plays the first section of course 101, then opens My Courses. It checks that the course is
 * listed with its learned count and that tapping the row starts course 101 again.
 */
package com.evvomex.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.navigator.CollegeNavigator;
import com.drarelia.android.R;
import com.evvomex.college.activity.CourseMyActivity;
import com.evvomex.college.activity.CoursePackageBuyActivity;
import com.evvomex.college.activity.CoursePlayTempActivity;
import com.evvomex.college.activity.CoursePlayerActivity;
import com.evvomex.college.activity.CourseRecommendActivity;
import com.evvomex.college.activity.EvvoMexCollegeActivity;
import com.evvomex.pay.activity.OrderTempActivity;
import com.evvomex.study.MainActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

@RunWith(AppRunner.class)
public class MyCoursesTest extends CourseFlow {

    @Test
    public void myCoursesListTheLearningAndContinueIt() {
        // Signs in a new user, so the learning record starts empty for this test.
        SignIn.asNewUser();
        play("101", "选一本书");
        // Idling the main looper for 11 seconds runs main-thread tasks scheduled within that time,
        // and the learned count below relies on them.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        CollegeNavigator.INSTANCE.toMyCourses();
        CourseMyActivity my = Backend.open(CourseMyActivity.class);
        // Course 101 has two sections, 选一本书 and 做读书笔记, and only the first was played, hence 1/2.
        // The two spaces are part of the label.
        Backend.until(() -> Backend.texts(my).contains("已学  1/2"));
        RecyclerView list = my.findViewById(R.id.recycler_view);
        // getChildAt(0) is the first laid-out row, which is the only course this user has touched.
        list.getChildAt(0).performClick();
        assertEquals("101", Backend.nextStarted().getStringExtra("id"));
    }
}
