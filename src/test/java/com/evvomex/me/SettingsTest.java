/*
 * Runs the app from its start screen, accepts the first dialog and walks to settings. It then
 * checks the version label, clearing the cache, and the three entries that open web pages for the
 * agreement, privacy and about URLs. Started intents are taken through the local nextStarted,
 * which looks at both the activity and the application, since an intent may be recorded on either
 * one.
 */
package com.evvomex.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import com.drarelia.android.R;
import com.evvomex.me.activity.SettingActivity;
import com.evvomex.study.MainActivity;
import com.evvomex.study.StartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class SettingsTest {

    /**
     * Waits until either the activity or the application has a started intent, then prefers the
     * activity's. If both have one, the application's intent stays queued for a later call.
     */
    private static Intent nextStarted(Activity from) {
        Backend.until(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent own = shadowOf(from).getNextStartedActivity();
        return own != null ? own : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingsClearCacheAndOpenAgreementsAndAbout() {
        // Starting from StartActivity rather than MainActivity means the agreement dialog must be
        // accepted before the main screen is started.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(start)).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        main.findViewById(R.id.btn_setting).performClick();
        Intent next = nextStarted(main);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        Activity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        // The settings screen must show 1.0 somewhere, which stands as the version check.
        assertTrue(Backend.texts(setting).contains("1.0"));

        setting.findViewById(R.id.btn_clean_memory).performClick();
        // Right after clearing, the cache size label reads 0M.
        assertTrue(Backend.texts(setting).contains("0M"));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        setting.findViewById(R.id.btn_service_police).performClick();
        // The agreement and privacy URLs are checked only by their endings; the about URL is
        // checked in full against the test server's base URL.
        assertTrue(nextStarted(setting).getStringExtra("url").endsWith("h5/agreement"));
        setting.findViewById(R.id.btn_privacy_policy).performClick();
        assertTrue(nextStarted(setting).getStringExtra("url").endsWith("h5/privacy"));
        setting.findViewById(R.id.btn_about_us).performClick();
        assertEquals(AppRunner.SERVER.getBaseUrl() + "h5/about", nextStarted(setting).getStringExtra("url"));
    }
}
