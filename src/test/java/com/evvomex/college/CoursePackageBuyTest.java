/*
 * Buys course package 103 with its coupon, pays through the radio_pay_ali option, and then checks
 * that the package page shows the purchase and prompts for notifications. payByAlipay is also used
 * by CourseSectionsTest. It builds the order activity from the started intent and follows it to
 * the confirm page. It then taps pay, reads the new order's outTradeNo from the server's order
 * list, and marks that order paid on the server.
 */
package com.evvomex.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import app.blog.share.NotificationDialog;
import app.navigator.NavigatorRouter;
import com.drarelia.android.R;
import com.evvomex.college.activity.CoursePackageBuyActivity;
import com.evvomex.pay.activity.OrderConfirmActivity;
import com.evvomex.pay.activity.OrderTempActivity;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class CoursePackageBuyTest {

    /** Pays the order the app started by Alipay, on the confirm page it goes on to; the stand-in settles it as Alipay would. */
    static void payByAlipay(Intent order, String uid, String total) {
        // Building OrderTempActivity from the order intent lets it read the order extras and start
        // the confirm page that Backend.open then picks up.
        Robolectric.buildActivity(OrderTempActivity.class, order).setup();
        OrderConfirmActivity confirm = Backend.open(OrderConfirmActivity.class);
        Backend.until(() -> Backend.texts(confirm).contains(total));
        confirm.findViewById(R.id.radio_pay_ali).performClick();
        // The pay button is reached without an id: it is the last child of the bar that holds
        // tv_real_count.
        ViewGroup bar = (ViewGroup) confirm.findViewById(R.id.tv_real_count).getParent();
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // Polling the order list until it names an outTradeNo means the pay tap has created the
        // order before the list is fetched again for the regex.
        Backend.until(() -> Backend.get("order/list?userId=" + uid).contains("outTradeNo"));
        // The pattern captures the first outTradeNo made of word characters, so the user's list is
        // expected to hold this order first.
        Matcher m = Pattern.compile("\"outTradeNo\":\"(\\w+)\"").matcher(Backend.get("order/list?userId=" + uid));
        assertTrue(m.find());
        AppRunner.SERVER.markPaidForTest(m.group(1));
    }

    /**
     * Turns off notifications in the shadow NotificationManager. The purchase tests call this
     * before paying, since they expect a NotificationDialog afterwards.
     */
    static void notificationsOff() {
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
    }

    @Test
    public void packageBuyButtonTakesTheCouponToTheOrderAndPayingPromptsForNotifications() {
        String uid = testing.SignIn.asNewUser();
        notificationsOff();
        // The route must be handled, which navigate reports as true. The query carries package id
        // 103 to the page.
        assertTrue(NavigatorRouter.INSTANCE.navigate("navigator://vc/coursePackage", "?id=103"));
        // The route only starts an intent, so the page is built from that intent to receive its id
        // extra.
        ActivityController<CoursePackageBuyActivity> page = Robolectric.buildActivity(CoursePackageBuyActivity.class, Backend.nextStarted()).setup();
        TextView button = page.get().findViewById(R.id.btn_go_buy);
        // The click waits for the coupon-priced label, so the couponId extra checked below comes
        // from a loaded coupon.
        Backend.until(() -> button.getText().toString().startsWith("券后"));
        button.performClick();
        Intent order = Backend.nextStarted();
        assertEquals(OrderTempActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("103", order.getStringExtra("id"));
        assertEquals("4", order.getStringExtra("orderType"));
        assertEquals("702", order.getStringExtra("couponId"));
        // The page is paused and stopped while the order is paid, then started and resumed. The
        // purchased label and the dialog are checked only after this return.
        page.pause().stop();
        payByAlipay(order, uid, "239.2"); // 299 less the coupon's 20%
        page.start().resume();
        Backend.until(() -> button.getText().toString().equals("已购买"));
        // The dialog must be a NotificationDialog and showing, in the notifications-off state set
        // at the start of the test.
        assertTrue(ShadowDialog.getLatestDialog() instanceof NotificationDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
