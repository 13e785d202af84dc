/*
 * Opens the screens that no other test reaches and checks that each one builds with its layout.
 * The open helper follows an ARouter route, takes the intent it started and builds the activity
 * class that the intent names from that same intent, so extras put on the route reach the screen.
 * The single test walks TestActivity, CoursePlayActivity, the web screen and both coupon select
 * screens in turn.
 */
package com.evvomex.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.college.ware.PptDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarelia.android.R;
import com.evvomex.college.activity.CoursePlayActivity;
import com.evvomex.login.TestActivity;
import com.evvomex.login.activity.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import testing.AppRunner;
import testing.Backend;

/** The screens that no job reaches: each opens from its route or intent with its layout. */
@RunWith(AppRunner.class)
public class RemainingScreensTest {

    /**
     * The cast to T is unchecked: nothing compares the caller's T with the class in the intent, so
     * a mismatch fails only where the result is used as T.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Postcard route) {
        route.navigation();
        Intent intent = Backend.nextStarted();
        try {
            // The class is taken by name from the intent's component, so whatever the route
            // resolved to is what gets built.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test instead of surfacing as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void everyRemainingScreenOpens() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        test.findViewById(R.id.click_me).performClick();
        assertEquals(LoginActivity.class.getName(), Backend.nextStarted().getComponent().getClassName());

        CoursePlayActivity play = Robolectric.buildActivity(CoursePlayActivity.class, new Intent().putExtra("id", "101")).setup().get();
        // The id extra 101 must reach the URL the info WebView loaded, as id=101.
        assertTrue(shadowOf((android.webkit.WebView) play.findViewById(R.id.web_view_info)).getLastLoadedUrl().contains("id=101"));
        play.findViewById(R.id.btn_ppt).performClick();
        // PptDialog is a fragment, so it is sought among the fragment manager's fragments; until
        // waits because a fragment transaction is committed later, not at once.
        Backend.until(() -> play.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PptDialog));

        // The url extra given on the route must be exactly the URL the web screen loads.
        Activity web = open(ARouter.getInstance().build("/base/web/thread").withString("url", AppRunner.SERVER.getBaseUrl() + "h5/about"));
        assertEquals(AppRunner.SERVER.getBaseUrl() + "h5/about", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        Activity paySelect = open(ARouter.getInstance().build("/pay/couponselect"));
        assertNotNull(paySelect.findViewById(R.id.btn_sure));
        // The me package has its own CouponSelectActivity, which is built directly, with no route.
        Activity meSelect = Robolectric.buildActivity(com.evvomex.me.activity.CouponSelectActivity.class).setup().get();
        assertNotNull(meSelect.findViewById(R.id.recycler_view));
    }
}
