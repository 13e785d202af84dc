/*
 * Static helpers the pay tests build on. signIn creates a fresh user; tap and find click a view by
 * its exact text; checkout, alipayCourse, tapPay and alipay drive the order pages. checkout comes
 * first, because tapPay and alipay act on the OrderConfirmActivity it returns. alipay reads the
 * order number from the first query PayResultStore holds, so a query left over from an earlier
 * payment must be cleared before the next one.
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
import com.evvomex.study.MainActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;

/** What the checkout job tests share: following the screens the app starts, the server's answers. */
abstract class PayFlow {

    /**
     * Returns the new user's id, which tests put into order/list queries.
     */
    static String signIn() {
        String uid = testing.SignIn.asNewUser();
        return uid;
    }

    /** Taps the first clickable view holding this text. */
    static void tap(View root, String text) {
        // If no TextView holds exactly this text, find returns null and the next steps throw,
        // which fails the test.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * A depth-first walk in child order, so the first match in pre-order wins. Only a TextView
     * whose whole text equals the argument matches; one that merely contains it does not.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The checkout screen of this product, which the app opens after the order page it builds. */
    static ActivityController<OrderConfirmActivity> checkout(String productId, ProductType type) {
        // toTempOrder brings up OrderTempActivity, and opening that page makes it start the
        // checkout itself.
        PayNavigator.INSTANCE.toTempOrder(productId, type, null);
        Backend.open(OrderTempActivity.class);
        Intent next = Backend.nextStarted();
        // Fails at once if the order page started anything other than the checkout.
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start and resume; the controller is returned so
        // a test can pause and resume it.
        return Robolectric.buildActivity(OrderConfirmActivity.class, next).setup();
    }

    /** Checkout of the course 102 by Alipay, from the order page the app builds; returns the order number. */
    static String alipayCourse() {
        Activity confirm = checkout("102", ProductType.COURSEVIP).get();
        // Payment waits for the 2张可用 text, as the checkout's content comes from the server.
        Backend.until(() -> Backend.texts(confirm).contains("2张可用"));
        return alipay(confirm);
    }

    /** Taps the checkout's pay button, the last view of the bar that shows the amount to pay. */
    static void tapPay(Activity confirm) {
        // The pay button is found by position, not by id: it is the last child of the parent of
        // tv_real_count, so this depends on that layout order.
        ViewGroup bar = (ViewGroup) confirm.findViewById(R.id.tv_real_count).getParent();
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    /** Pays this checkout's order by Alipay; returns the order number. */
    static String alipay(Activity confirm) {
        // Alipay is chosen by its radio button before paying; without this click, the preselected
        // pay method would be used.
        confirm.findViewById(R.id.radio_pay_ali).performClick();
        tapPay(confirm);
        // The app keeps the order's pay-result query until it has asked the server.
        Backend.until(() -> PayResultStore.INSTANCE.load() != null);
        // Index 0 is the first stored query. A query left from an earlier payment would be read
        // instead, which is why VipRenewTest clears the store between two payments.
        return PayResultStore.INSTANCE.load().getPayResultReqList().get(0).getOrderNo();
    }

}
