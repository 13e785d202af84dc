/*
 * Drives the main screen's college tab against the test backend. It switches to the tab and waits
 * for server content to render. It then taps the recommendation header and the first recommended
 * course, and checks which activity each tap starts and what id it carries.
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

@RunWith(AppRunner.class)
public class CollegeTabTest extends CourseFlow {

    @Test
    public void collegeTabShowsServerContentAndOpensACourse() {
        // setup() runs create, start and resume, so the tab bar is laid out and clickable before
        // the tap below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_college).performClick();
        // Waiting on two strings from different parts of the tab means both sections have rendered
        // before any view is looked up or tapped.
        Backend.until(() -> Backend.texts(main).contains("免费课") && Backend.texts(main).contains("写作课讲师"));
        // The recommendation header shows its title, and tapping it opens all recommendations.
        java.util.ArrayList<android.view.View> header = new java.util.ArrayList<>();
        // findViewsWithText collects every view under the decor view whose text matches, so index
        // 0 is simply the first match in traversal order.
        main.getWindow().getDecorView().findViewsWithText(header, "课程推荐", android.view.View.FIND_VIEWS_WITH_TEXT);
        header.get(0).performClick();
        // Started intents are read in order, so the header's intent must be taken here before the
        // course row's intent is read further down.
        assertEquals(CourseRecommendActivity.class.getName(), Backend.nextStarted().getComponent().getClassName());
        RecyclerView recommend = main.findViewById(R.id.recycler_recommend);
        recommend.getChildAt(0).performClick();
        Intent course = Backend.nextStarted();
        assertEquals(CoursePlayTempActivity.class.getName(), course.getComponent().getClassName());
        // The first row of recycler_recommend must be course 101, passed on as the string extra
        // "id".
        assertEquals("101", course.getStringExtra("id"));
    }
}
