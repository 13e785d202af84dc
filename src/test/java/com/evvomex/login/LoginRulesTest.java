/*
 * Drives the SMS login screen through three refusals in a fixed order: asking for a code with no
 * phone number, logging in before the agreement is ticked, and logging in with a wrong code. Each
 * refusal is recognised by the text of the latest toast, and the user must still be signed out at
 * the end.
 */
package com.evvomex.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import app.config2.UserManager;
import com.evvomex.login.activity.LoginSmsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class LoginRulesTest {

    @Test
    public void loginRefusesEmptyPhoneWrongCodeAndNoAgreement() {
        // Starts with no signed-in user, so a session left by another test cannot satisfy the
        // final signed-out check.
        UserManager.INSTANCE.clearUser();
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        sms.findViewById(R.id.btn_sms).performClick();
        Backend.until(() -> "请输入手机号码".equals(ShadowToast.getTextOfLatestToast()));
        // The send button is still enabled after the empty-number refusal.
        assertTrue(sms.findViewById(R.id.btn_sms).isEnabled());

        ((EditText) sms.findViewById(R.id.et_phone)).setText("13900003333");
        ((EditText) sms.findViewById(R.id.et_sms)).setText("000000");
        sms.findViewById(R.id.btn_login).performClick();
        Backend.until(() -> "请先阅读并同意协议".equals(ShadowToast.getTextOfLatestToast()));

        // The agreement is ticked only at this point, so the earlier login click meets the
        // agreement check before the code is ever checked.
        sms.findViewById(R.id.radio_agree).performClick();
        sms.findViewById(R.id.btn_login).performClick();
        Backend.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.INSTANCE.isLoggedIn());
    }
}
