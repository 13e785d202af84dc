/*
 * Checks the SMS login path. A route that needs a user sends a signed-out user to the login
 * screen, and the phone button there leads to SMS login. Signing in with a code stores the phone
 * and a token, starts the main screen and records the phone on the test server. A second test
 * follows the phone-login route's other-phone link on to SMS login.
 */
package com.evvomex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Backend.nextStarted;
import static testing.Backend.open;

import app.config2.UserManager;
import com.alibaba.android.arouter.launcher.ARouter;
import app.navigator.NavigatorRouter;
import com.evvomex.login.activity.LoginActivity;
import com.evvomex.login.activity.LoginPhoneActivity;
import com.evvomex.login.activity.LoginSmsActivity;
import com.evvomex.study.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

@RunWith(AppRunner.class)
public class SmsLoginTest {

    @Test
    public void lockedRouteSignsInWithSmsCode() {
        UserManager.INSTANCE.clearUser();
        // Navigating to this route while signed out is what brings up the login screen opened on
        // the next line.
        ARouter.getInstance().build("/me/personaldata").navigation();
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.btn_login_phone).performClick();
        String id = SignIn.through(open(LoginSmsActivity.class), "13900001111");
        assertEquals("13900001111", UserManager.INSTANCE.currentUser().getPhone());
        assertFalse(UserManager.INSTANCE.getLoginToken().isEmpty());
        // After sign-in the next started activity is the main screen, not the personal data route
        // that was first requested.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The server record for the returned id must hold the same phone, which shows the sign-in
        // reached the server and did not only fill the local user.
        assertTrue(Backend.get("user/detail?userId=" + id).contains("\"phone\":\"13900001111\""));
    }

    @Test
    public void phoneLoginLinkGoesOnToTheSmsLoginWithAnotherPhone() {
        NavigatorRouter.INSTANCE.navigate("navigator://vc/phoneLogin", "");
        open(LoginPhoneActivity.class).findViewById(R.id.btn_other_phone).performClick();
        // No assertion follows; the test passes when open finds the SMS login activity started by
        // the button.
        open(LoginSmsActivity.class);
    }
}
