/*
 * Drives the start job and the main screen through Robolectric. Three helpers are used throughout:
 * one builds StartActivity, one waits for the privacy dialog to show, and one waits for the next
 * started activity and returns its class name. The tests check that consent is asked once and then
 * skipped, that a stopped server still leads to main, that declining ends the app, and how the
 * tabs and back presses behave. Each start in a test sees the state that earlier starts in the
 * same test left behind.
 */
package com.evvomex.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import androidx.viewpager.widget.ViewPager;
import app.config2.AppConfig;
import app.config2.UserManager;
import app.start.binding.StartBinding;
import com.drarelia.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.AppRunner;
import testing.Backend;

// The start job: the launcher opens StartActivity, which gets a token and the config from the server, asks for
// consent once, and hands over to MainActivity with its four tabs.
@RunWith(AppRunner.class)
public class StartTest {

    private static StartActivity start() {
        // setup runs create, start and resume, so the screen's startup work is already under way
        // when this returns.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static Dialog privacyDialog() {
        // The dialog comes after the startup work, so the helper waits until a dialog exists and
        // is showing.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String nextScreen(Activity activity) {
        Backend.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so each call waits for a new start
        // rather than seeing the previous one again.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartAsksConsentAndSecondStartGoesStraightToMain() {
        StartActivity first = start();
        first.getViewModel().getToastMessage().set("4  关闭");
        Backend.texts(first);
        // The view model's toastMessage is bound to actionText, and the text must arrive
        // unchanged, double space included.
        assertEquals("4  关闭", ((StartBinding) first.getBinding()).actionText.getText().toString());
        Dialog privacy = privacyDialog();
        privacy.findViewById(R.id.btn_agree).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(first));
        // Once consent is given, a token is held and the H5 version from the config reads 1.
        assertFalse(UserManager.INSTANCE.getToken().isEmpty());
        assertEquals("1", AppConfig.INSTANCE.getH5Version());

        assertEquals(MainActivity.class.getName(), nextScreen(start()));
        // The second start in the same test goes straight to main without a new dialog, so the
        // latest dialog is still the first one.
        assertSame(privacy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aStartWithTheServerDownStillAsksConsentAndGoesToMain() {
        // The port is kept so that the finally block restarts the server on it, which keeps the
        // base URL valid for the tests after this one.
        int port = java.net.URI.create(AppRunner.SERVER.getBaseUrl()).getPort();
        AppRunner.SERVER.stop();
        try {
            StartActivity first = start();
            privacyDialog().findViewById(R.id.btn_agree).performClick();
            assertEquals(MainActivity.class.getName(), nextScreen(first));
        } finally {
            AppRunner.SERVER.start(port);
        }
    }

    @Test
    public void declinedConsentEndsTheApp() {
        StartActivity first = start();
        privacyDialog().findViewById(R.id.btn_not_agree).performClick();
        assertTrue(first.isFinishing());
        // Declining finishes StartActivity and starts no other screen.
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void mainSwitchesTabsAndTwoBackPressesLeave() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        // tab_me selects page 3 of the ViewPager and tab_circle selects page 1.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
        main.findViewById(R.id.tab_circle).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());

        // The first back press only shows the exit toast; the second one finishes MainActivity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再点击一次退出应用", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
