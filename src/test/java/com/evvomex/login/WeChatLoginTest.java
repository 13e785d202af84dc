/*
 * Simulates a WeChat sign-in end to end. The login screen asks WeChat for authorisation, and the
 * helper feeds WeChat's reply into the app's WXEntryActivity. A first-time account must then bind
 * a phone number before it is signed in. After signing out, replaying the same code must sign
 * straight back in as the same user id, with no bind step.
 */
package com.evvomex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Backend.nextStarted;
import static testing.Backend.open;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import app.config2.UserManager;
import com.drarelia.android.wxapi.WXEntryActivity;
import com.evvomex.login.activity.BindPhoneActivity;
import com.evvomex.login.activity.LoginActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

@RunWith(AppRunner.class)
public class WeChatLoginTest {

    @Test
    public void weChatSignInBindsAPhoneForANewUser() {
        UserManager.INSTANCE.clearUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement is ticked before the WeChat button is pressed.
        login.findViewById(R.id.radio_agree).performClick();
        login.findViewById(R.id.btn_login_wechat).performClick();
        // The code's digits come back in the new user's name, which the 5151 check after binding
        // relies on.
        weChatAnswers(login, "code-5151");
        String id = SignIn.through(open(BindPhoneActivity.class), "13900002222");
        assertTrue(Backend.get("user/detail?userId=" + id).contains("微信用户5151"));

        // The same WeChat account now signs in directly.
        UserManager.INSTANCE.clearUser();
        // Reuses the same login activity and the same code; no new login screen is built for the
        // second sign-in.
        weChatAnswers(login, "code-5151");
        Backend.until(() -> UserManager.INSTANCE.isLoggedIn());
        assertEquals(id, UserManager.INSTANCE.currentUser().getId());
    }

    /** WeChat hands its auth answer to the app's WXEntryActivity, as the WeChat app would. */
    private static void weChatAnswers(Activity from, String code) {
        // Builds the authorisation response WeChat would return; only the code is set.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The reply is addressed to this app's own package, so the intent MMessageActV2.send
        // starts targets the app.
        args.targetPkgName = from.getPackageName();
        args.content = "weixin://sendresp?appid=x";
        args.bundle = new Bundle();
        // The response is written into the bundle that the SDK sends along with the args.
        resp.toBundle(args.bundle);
        MMessageActV2.send(from, args);
        // The captured intent gets the token extra before it is used to start WXEntryActivity
        // below.
        Intent toApp = nextStarted().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertEquals(WXEntryActivity.class.getName(), toApp.getComponent().getClassName());
        // Starting the entry activity with that intent is the step that hands the code to the
        // app's sign-in handling.
        Robolectric.buildActivity(WXEntryActivity.class, toApp).setup();
    }
}
