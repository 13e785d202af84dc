/*
 * Logs out from settings and checks both sides. After the confirmation dialog's right button is
 * pressed, the server reports code 904 for the account and the local session is cleared. The
 * settings screen then finishes, and the still-open main screen shows the signed-out label.
 */
package com.evvomex.me;

import static org.junit.Assert.assertFalse;
import static testing.Backend.open;

import app.config2.UserManager;
import com.evvomex.study.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

@RunWith(AppRunner.class)
public class LogoutTest {

    @Test
    public void settingsLogOutEndsTheSessionAndTheMeTabShowsSignedOut() {
        String id = SignIn.asNewUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        main.findViewById(R.id.btn_setting).performClick();
        com.evvomex.me.activity.SettingActivity settings = open(com.evvomex.me.activity.SettingActivity.class);
        settings.findViewById(R.id.btn_logout).performClick();
        // The logout button only opens a confirmation dialog; nothing is ended until its right
        // button is pressed.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        // Code 904 in the account detail is the server-side sign this test uses for an ended
        // session.
        Backend.until(() -> Backend.get("account/detail?userId=" + id).contains("\"code\":904"));
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        Backend.until(settings::isFinishing);
        // The main screen built before logout must update its own texts; it is not rebuilt.
        Backend.until(() -> Backend.texts(main).contains("未登录"));
    }
}
