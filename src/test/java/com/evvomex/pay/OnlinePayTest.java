/*
 * Tests two payment paths of the checkout, each ending in the order status the server's order list
 * reports. The Alipay path goes through PayFlow.alipayCourse. The WeChat Pay path builds a
 * response with the WeChat SDK and sends it to WXPayEntryActivity. PayResultStore links the steps:
 * the checkout saves a pay-result query there, and the store's state after MainActivity or the
 * checkout resumes shows whether the app has asked the server.
 */
package com.evvomex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import app.core.base.config.PayResultStore;
import com.drarelia.android.R;
import com.drarelia.android.wxapi.WXPayEntryActivity;
import com.evvomex.net.bean.en.ProductType;
import com.evvomex.pay.activity.OrderConfirmActivity;
import com.evvomex.study.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import testing.AppRunner;
import testing.Backend;

/** Orders paid outside the app: Alipay (the stand-in answers unpaid) and WeChat Pay (its answer handed to WXPayEntryActivity). */
@RunWith(AppRunner.class)
public class OnlinePayTest extends PayFlow {

    @Test
    public void alipayLeavesOrderUnpaidAndMainChecksTheSavedResultOnResume() {
        String uid = signIn();
        String no = alipayCourse();
        // The order list's JSON is searched as text, and status 0 is the value the order has while
        // unpaid.
        assertTrue(Backend.get("order/list?userId=" + uid).contains("\"status\":\"0\""));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Setting up MainActivity must empty the store: the condition is that load returns null.
        Backend.until(() -> PayResultStore.INSTANCE.load() == null);
    }

    @Test
    public void weChatPayAnswerShowsOnItsPageAndCheckoutConfirmsWithTheServer() {
        String uid = signIn();
        // The controller is kept so the test can pause and resume the checkout itself.
        ActivityController<OrderConfirmActivity> confirm = checkout("102", ProductType.COURSEVIP);
        Activity page = confirm.get();
        Backend.until(() -> Backend.texts(page).contains("2张可用"));
        tapPay(page);
        // tapPay with the preselected pay method also saves a query, and the order number is read
        // from its first entry.
        Backend.until(() -> PayResultStore.INSTANCE.load() != null);
        String no = PayResultStore.INSTANCE.load().getPayResultReqList().get(0).getOrderNo();
        // Pausing here and resuming after the pay entry has run is what makes the checkout confirm
        // with the server.
        confirm.pause();

        // WeChat takes the payment and hands its answer to the app's pay entry.
        AppRunner.SERVER.markPaidForTest(no);
        PayResp resp = new PayResp();
        // errCode 0 is the SDK's success code, and prepayId carries the order number.
        resp.errCode = 0;
        resp.prepayId = no;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = page.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=x";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // send starts the activity named in args with the response bundle; Robolectric only
        // records that start, so the intent is taken from Backend.nextStarted and the entry is
        // built from it.
        MMessageActV2.send(page, args);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
            Backend.nextStarted().putExtra("wx_token_key", "com.tencent.mm.openapi.token")).setup().get();
        assertTrue(Backend.texts(entry).contains("支付成功"));
        // The entry shows the result text and then finishes itself.
        assertTrue(entry.isFinishing());

        // After resuming, the checkout finishes, the stored query list is empty and the order has
        // status 1.
        confirm.resume();
        Backend.until(page::isFinishing);
        assertEquals(0, PayResultStore.INSTANCE.load().getPayResultReqList().size());
        assertTrue(Backend.get("order/list?userId=" + uid).contains("\"status\":\"1\""));
    }
}
