/*
 * One test of the order screens, run under AppRunner. An order made through PayFlow.alipayCourse
 * appears in MyOrderActivity under its course title. OrderDetailActivity's copy button must then
 * put that order's number, as read from PayResultStore, on the clipboard.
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
import com.evvomex.me.activity.OrderDetailActivity;
import com.evvomex.me.activity.MyOrderActivity;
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
public class OrderListTest extends PayFlow {

    @Test
    public void ordersListTheOrderAndDetailCopiesItsNumber() {
        signIn();
        // alipayCourse leaves an order for course 102 and returns its number from the stored
        // pay-result query.
        String no = alipayCourse();
        MeNavigator.INSTANCE.toMyOrders();
        Activity orders = Backend.open(MyOrderActivity.class);
        Backend.until(() -> Backend.texts(orders).contains("写作入门"));
        // tap clicks the row that holds the course title.
        tap(orders.getWindow().getDecorView(), "写作入门");
        Activity detail = Backend.open(OrderDetailActivity.class);
        // The copy button writes a clip, and its first item's text must equal the order number.
        detail.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(no, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
