/*
 * Checks the Me tab before and after sign-in. While signed out it shows the sign-in prompt, and a
 * tap on personal data leads to the login screen. After an SMS sign-in with a phone number ending
 * in 4444, the same tab shows a user name built from those digits and an offer to open VIP.
 */
package com.evvomex.me;

import static org.junit.Assert.assertTrue;
import static testing.Backend.open;

import app.config2.UserManager;
import com.evvomex.study.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

@RunWith(AppRunner.class)
public class ProfileTest {

    @Test
    public void meTabShowsSignedOutThenTheSignedInUserAndVipState() {
        UserManager.INSTANCE.clearUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        assertTrue(Backend.texts(main).contains("登录后可以使用完整功能"));
        // Tapping personal data while signed out is what brings up the login screen.
        main.findViewById(R.id.person_data).performClick();
        com.evvomex.login.activity.LoginActivity login = open(com.evvomex.login.activity.LoginActivity.class);
        login.findViewById(R.id.btn_login_phone).performClick();
        SignIn.through(open(com.evvomex.login.activity.LoginSmsActivity.class), "13900004444");
        // The main screen is the one built before sign-in, so its texts must update on their own
        // once sign-in completes.
        Backend.until(() -> Backend.texts(main).contains("用户4444"));
        Backend.until(() -> Backend.texts(main).contains("去开通"));
    }
}
