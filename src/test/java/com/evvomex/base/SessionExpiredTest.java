/*
 * Signs in a new user, expires that login on the test server, and opens My Account so that its
 * request finds the session expired. The app must clear the user and show a relogin dialog whose
 * right button leads to LoginActivity.
 */
package com.evvomex.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Backend.open;

import android.app.Dialog;
import app.config2.UserManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvomex.login.activity.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

@RunWith(AppRunner.class)
public class SessionExpiredTest {

    @Test
    public void anExpiredSessionAsksToLogInAgainWithTheUserCleared() {
        String id = SignIn.asNewUser();
        AppRunner.SERVER.expireLogin(id);
        ARouter.getInstance().build("/me/myaccount").navigation();
        open(com.evvomex.me.activity.MyAccountActivity.class);
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog relogin = ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(relogin).contains("另一部手机"));
        // The user is already cleared while the dialog shows, before any button is tapped.
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        // The right button leads to sign-in, so LoginActivity must be the next screen opened.
        relogin.findViewById(com.drarelia.android.R.id.btn_right).performClick();
        open(LoginActivity.class);
    }
}
