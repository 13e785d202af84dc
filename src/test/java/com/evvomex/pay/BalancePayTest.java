/*
 * Buys a yearly VIP from the order confirm page when the balance is too low. The page hides the
 * balance option and offers a top-up, and the account page buys the 198元宝 package through the pay
 * dialog's ali option. The test server then marks that order paid. When the confirm page resumes,
 * it shows the balance option again, and paying with it finishes the page, makes the membership
 * valid and leaves a deposit in use of 0.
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
import android.widget.TextView;
import app.core.base.config.PayResultStore;
import app.navigator.MeNavigator;
import com.drarelia.android.R;
import com.evvomex.net.bean.en.ProductType;
import com.evvomex.pay.activity.OrderConfirmActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class BalancePayTest extends PayFlow {

    /** A balance short of the price offers a top-up; once the top-up is paid, the balance pays the yearly VIP. */
    @Test
    public void balanceTooLowLeadsToTopUpThenBalancePaysTheVip() {
        String uid = signIn();
        // Checks out product 301 as YEARVIP and keeps the controller, so the confirm page can be
        // paused and resumed around the top-up.
        ActivityController<OrderConfirmActivity> confirm = checkout("301", ProductType.YEARVIP);
        Activity page = confirm.get();
        // The short-balance note must appear before the balance radio is checked as GONE.
        Backend.until(() -> Backend.texts(page).contains("（不足支付）"));
        assertEquals(View.GONE, page.findViewById(R.id.radio_pay_balance).getVisibility());
        page.findViewById(R.id.btn_recharge).performClick();
        // The confirm page is paused while the top-up runs and resumed once the top-up is paid,
        // which is when its balance option is expected back.
        confirm.pause();

        Activity account = Backend.open(MyAccountActivity.class);
        Backend.until(() -> Backend.texts(account).contains("198元宝"));
        tap(account.getWindow().getDecorView(), "198元宝");
        account.findViewById(R.id.btn_recharge).performClick();
        Backend.open(PayDialogActivity.class);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.radio_pay_ali).performClick();
        pay.findViewById(R.id.btn_sure).performClick();
        // Waits until a pay result has been stored locally; the first order number in it is the
        // one marked paid further down.
        Backend.until(() -> PayResultStore.INSTANCE.load() != null);
        // 19800 = 198 × 100, which is the chosen 198 package counted in hundredths.
        assertTrue(Backend.get("order/list?orderType=1&userId=" + uid).contains("\"payFee\":19800"));
        // The order is still at status 0 here, before the test marks it paid.
        assertTrue(Backend.get("order/list?userId=" + uid).contains("\"status\":\"0\""));
        // Marks the top-up order paid on the test server, taking its number from the first entry
        // of the stored pay result.
        AppRunner.SERVER.markPaidForTest(PayResultStore.INSTANCE.load().getPayResultReqList().get(0).getOrderNo());

        confirm.resume();
        Backend.until(() -> page.findViewById(R.id.radio_pay_balance).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.radio_pay_balance).performClick();
        tapPay(page);
        Backend.until(page::isFinishing);
        assertTrue(Backend.get("member/detail?userId=" + uid).contains("\"valid\":true"));
        // The deposit in use is 0 once the balance has paid for the VIP.
        assertTrue(Backend.get("account/detail?userId=" + uid).contains("\"usingDeposit\":0"));
    }
}
