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
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import testing.AppRunner;
import testing.Backend;

/** What the college job tests share: following the screens the app starts, the server's answers. */
abstract class CourseFlow {

    /** The next screen the app starts (routes with interceptors start it a moment later). */
    static Intent next() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String signIn() {
        String uid = testing.SignIn.asNewUser();
        next();  // the main screen that the login opens
        return uid;
    }

    static CoursePlayerActivity play(String courseId, String section) {
        CollegeNavigator.INSTANCE.toPlay(courseId);
        CoursePlayerActivity player = open(CoursePlayerActivity.class, next());
        Backend.until(() -> Backend.texts(player).contains(section));
        return player;
    }

    static String server(String pathAndQuery) {
        try (InputStream in = new URL(AppRunner.SERVER.getBaseUrl() + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) { throw new AssertionError(e); }
    }

}
