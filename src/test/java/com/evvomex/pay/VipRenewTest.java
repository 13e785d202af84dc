/*
 * Tests the yearly VIP renewal under AppRunner. renewal opens VipRenewActivity, waits for the
 * price it must show and buys, which goes straight to OrderConfirmActivity with the item listed at
 * 298元. The test pays once at the new user's price and has the server mark that order paid. It
 * then buys again at the lower member price, and the order list must record a total fee of 16800.
 */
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
import com.evvomex.pay.activity.OrderConfirmActivity;
import com.evvomex.me.activity.VipRenewActivity;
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
public class VipRenewTest extends PayFlow {

    /** Opens the renewal page, which shows this price, and goes on to its checkout. */
    static Activity renewal(String price) {
        MeNavigator.INSTANCE.toVipRenew();
        Activity vip = Backend.open(VipRenewActivity.class);
        // A new user must see ￥198/年; once a paid VIP order exists, the same page must show
        // ￥168/年.
        Backend.until(() -> Backend.texts(vip).contains(price));
        vip.findViewById(R.id.btn_buy).performClick();
        // The buy button leads to the checkout directly, with no order page in between.
        Activity confirm = Backend.open(OrderConfirmActivity.class);
        Backend.until(() -> Backend.texts(confirm).contains("年度会员"));
        // 298元 is asserted for both purchases even though the renewal price differs; the fee
        // actually stored is checked from the order list.
        assertTrue(Backend.texts(confirm).contains("298元"));
        return confirm;
    }

    @Test
    public void vipRenewChecksOutTheYearlyVipAndAValidMemberRenewsAtTheRenewalPrice() {
        String uid = signIn();
        // Marking the first order paid on the server makes the user a member for the second
        // renewal.
        AppRunner.SERVER.markPaidForTest(alipay(renewal("￥198/年")));
        // Clearing the store removes the first order's query, so the next alipay reads the second
        // order's number at index 0.
        PayResultStore.INSTANCE.clear();
        alipay(renewal("￥168/年"));
        // ￥168 is stored as totalFee 16800, the price times 100.
        assertTrue(Backend.get("order/list?userId=" + uid).contains("\"totalFee\":16800"));
    }
}
