/*
 * Closes the account through account management. The write-off button opens the write-off page,
 * and that page's own button brings up a confirm dialog. Confirming signs the user out, starts the
 * main screen, finishes the page and makes the server report code 904 for the account.
 */
package com.evvomex.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Backend.open;

import android.app.Dialog;
import app.config2.UserManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvomex.study.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

@RunWith(AppRunner.class)
public class WriteOffTest {

    @Test
    public void writeOffConfirmedEndsTheAccountAndGoesBackToMain() {
        String id = SignIn.asNewUser();
        ARouter.getInstance().build("/account/manager").navigation();
        open(com.evvomex.me.activity.AccountManagerActivity.class).findViewById(R.id.btn_write_off).performClick();
        com.evvomex.me.activity.WriteOffActivity writeOff = open(com.evvomex.me.activity.WriteOffActivity.class);
        writeOff.findViewById(R.id.btn_write_off).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog is identified by its text before its right button is pressed.
        assertTrue(Backend.texts(confirm).contains("确认注销"));
        confirm.findViewById(R.id.btn_right).performClick();
        // The main screen must be the next activity started after confirming.
        open(MainActivity.class);
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        Backend.until(writeOff::isFinishing);
        assertTrue(Backend.get("account/detail?userId=" + id).contains("\"code\":904"));
    }
}
