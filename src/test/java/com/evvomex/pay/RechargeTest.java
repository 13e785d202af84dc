package com.evvomex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.core.base.config.PayResultStore;
import app.navigator.MeNavigator;
import app.navigator.PayNavigator;
import com.drarelia.android.R;
import com.evvomex.net.bean.en.ProductType;
import com.evvomex.pay.activity.OrderTempActivity;
import com.evvomex.pay.activity.PayDialogActivity;
import com.evvomex.me.activity.MyAccountActivity;
import com.evvomex.study.MainActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class RechargeTest extends PayFlow {

    @Test
    public void rechargeByAlipayLeavesARechargeOrderUnpaid() {
        String uid = signIn();
        MeNavigator.INSTANCE.toMyAccount();
        Activity account = Backend.open(MyAccountActivity.class);
        Backend.until(() -> Backend.texts(account).contains("30元宝"));
        tap(account.getWindow().getDecorView(), "30元宝");
        account.findViewById(R.id.btn_recharge).performClick();
        Backend.open(PayDialogActivity.class);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.radio_pay_ali).performClick();
        pay.findViewById(R.id.btn_sure).performClick();
        Backend.until(() -> Backend.get("order/list?orderType=1&userId=" + uid).contains("\"payFee\":3000"));
        assertTrue(Backend.get("order/list?userId=" + uid).contains("\"status\":\"0\""));
    }
}
