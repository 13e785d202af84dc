/*
 * Checks coupons in three places: the list under Me, the coupon sheet at checkout and the coupon
 * select screen. It extends PayFlow and uses its signIn, checkout and tap helpers. Each test signs
 * in, opens a screen, waits with Backend.until for the coupon rows to appear, and then checks the
 * intent that was started, the deduction shown or the result handed back to the caller.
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
import com.evvomex.me.activity.MyCouponActivity;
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
public class CouponTest extends PayFlow {

    @Test
    public void couponsListUsableOnesUseOpensCheckoutRedeemOpensPage() {
        signIn();
        MeNavigator.INSTANCE.toMyCoupon();
        // toMyCoupon only starts the screen; Backend.open builds the activity that was started.
        Activity coupons = Backend.open(MyCouponActivity.class);
        Backend.until(() -> Backend.texts(coupons).contains("课程8折券"));
        tap(coupons.getWindow().getDecorView(), "课程8折券");
        // A college coupon tied to no course opens no checkout.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        androidx.recyclerview.widget.RecyclerView list = coupons.findViewById(R.id.recycler_view);
        // A RecyclerView binds only the rows it lays out, so the list is scrolled before the test
        // waits for the member coupon's row.
        list.scrollToPosition(2);
        Backend.until(() -> Backend.texts(coupons).contains("会员立减券"));
        // The expired coupon must not show among the listed ones.
        assertFalse(Backend.texts(coupons).contains("过期券"));
        tap(coupons.getWindow().getDecorView(), "会员立减券");
        Intent order = Backend.nextStarted();
        // Using the member coupon must open OrderTempActivity with couponId 703.
        assertEquals("703", order.getStringExtra("couponId"));
        assertEquals(OrderTempActivity.class.getName(), order.getComponent().getClassName());
        coupons.findViewById(R.id.btn_redeem).performClick();
        // The redeem button opens a page whose url extra ends with h5/redeem.
        assertTrue(Backend.nextStarted().getStringExtra("url").endsWith("h5/redeem"));
    }

    @Test
    public void checkoutsCouponSheetShowsEachCouponAndChoosingOneAppliesIt() {
        signIn();
        Activity confirm = checkout("102", ProductType.COURSEVIP).get();
        // The confirm page must report 2 usable coupons before the sheet is opened.
        Backend.until(() -> Backend.texts(confirm).contains("2张可用"));
        confirm.findViewById(R.id.btn_coupon).performClick();
        // The sheet is a dialog, so it is read through ShadowDialog; the wait covers both the
        // dialog not existing yet and its rows not yet drawn.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && Backend.texts(ShadowDialog.getLatestDialog()).contains("通用券"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        String rows = Backend.texts(sheet);
        // Each row shows its spending threshold, expiry and name; the rows text is passed as the
        // message so a failure prints everything the sheet showed.
        assertTrue(rows, rows.contains("满50元可用") && rows.contains("有效期：2099-12-31 23:59:59") && rows.contains("课程8折券"));
        tap(sheet.getWindow().getDecorView(), "通用券");
        sheet.findViewById(R.id.btn_sure).performClick();
        // Tapping the general coupon and confirming with btn_sure must show a deduction of 10 on
        // the confirm page.
        Backend.until(() -> Backend.texts(confirm).contains("-10"));
    }

    @Test
    public void aCouponTappedInTheSelectListGoesBackToTheCaller() {
        signIn();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/pay/couponselect").navigation();
        Activity select = Backend.open(com.evvomex.pay.activity.CouponSelectActivity.class);
        Backend.until(() -> Backend.texts(select).contains("课程8折券"));
        tap(select.getWindow().getDecorView(), "课程8折券");
        // A tap alone ends the select screen with RESULT_OK, with the chosen coupon in the coupon
        // extra, whose text holds the coupon's name.
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(shadowOf(select).getResultIntent().getStringExtra("coupon").contains("课程8折券"));
    }
}
