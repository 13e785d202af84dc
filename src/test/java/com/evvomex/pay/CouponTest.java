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
        Activity coupons = Backend.open(MyCouponActivity.class);
        Backend.until(() -> Backend.texts(coupons).contains("课程8折券"));
        tap(coupons.getWindow().getDecorView(), "课程8折券");
        // A college coupon tied to no course opens no checkout.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        androidx.recyclerview.widget.RecyclerView list = coupons.findViewById(R.id.recycler_view);
        list.scrollToPosition(2);
        Backend.until(() -> Backend.texts(coupons).contains("会员立减券"));
        assertFalse(Backend.texts(coupons).contains("过期券"));
        tap(coupons.getWindow().getDecorView(), "会员立减券");
        Intent order = Backend.nextStarted();
        assertEquals("703", order.getStringExtra("couponId"));
        assertEquals(OrderTempActivity.class.getName(), order.getComponent().getClassName());
        coupons.findViewById(R.id.btn_redeem).performClick();
        assertTrue(Backend.nextStarted().getStringExtra("url").endsWith("h5/redeem"));
    }
}
