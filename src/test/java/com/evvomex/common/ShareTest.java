/*
 * Walks a post from a card's share panel and from a post page's bridge call out to each share
 * target, and checks the link each target gets. The helpers read the launched intents from
 * Backend.nextStarted in the order the app starts them. Every intent a step starts must be taken
 * before the next step, or a later read gets a stale one. WeChat and Weibo are installed part way
 * through, so one run covers the missing-app path and the installed-app path.
 */
package com.evvomex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import com.sina.weibo.sdk.api.WebpageObject;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import app.config2.UrlConfig;
import app.navigator.WebNavigator;
import com.evvomex.res.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.evvomex.study.StartActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

/**
 * Job 22: a post card's share panel and a post page's callAppShare, to the system share sheet, the clipboard, and
 * through the real SDKs to WeChat chats, Moments and Weibo once the device has those apps.
 */
@RunWith(AppRunner.class)
public class ShareTest {

    /**
     * Each call clicks the card's share button again and returns the newest dialog, so every share
     * option below works on a freshly opened panel.
     */
    static Dialog sharePanel() {
        PostOperateTest.card().findViewById(R.id.btn_share).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPostIsSharedWithTheSharersLinkToTheShareSheetTheClipboardWeChatMomentsAndWeibo() throws Exception {
        Robolectric.buildActivity(StartActivity.class).setup(); // the start registers the app with WeChat
        // The privacy dialog appears asynchronously after the start screen is set up, so the run
        // polls until it shows before agreeing.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        // Takes the intent that agreeing starts, so the next read returns the share sheet's
        // chooser and not that screen.
        Backend.nextStarted();
        String me = SignIn.asNewUser();
        // Every shared link must begin with the post page URL and its query mark; the parameters
        // after it are checked piece by piece because their order and the cid value are not fixed.
        String link = UrlConfig.INSTANCE.getPostDetailUrl() + "?";

        sharePanel().findViewById(R.id.share_more).performClick();
        Intent chooser = Backend.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Each channel tags the link with its own sa value: ms for the share sheet, cl for the
        // clipboard, ws and wt for WeChat chat and Moments, wb for Weibo.
        assertTrue(text, text.startsWith(link) && text.contains("102&ref=" + me + "&cid=") && text.contains("&sa=ms"));

        sharePanel().findViewById(R.id.share_copy_link).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith(link) && copied.contains("ref=" + me) && copied.contains("&sa=cl"));

        sharePanel().findViewById(R.id.share_wechat).performClick();
        // With no WeChat package on the device the share only raises this toast.
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());

        installWeChatAndWeibo();
        sharePanel().findViewById(R.id.share_wechat).performClick();
        // Scene 0 is the chat share and scene 1 is Moments; the panel's two WeChat buttons must
        // map to them in that order.
        assertWeChatGets(0, "&sa=ws", me);
        sharePanel().findViewById(R.id.share_wechat_circle).performClick();
        assertWeChatGets(1, "&sa=wt", me);
        sharePanel().findViewById(R.id.share_weibo).performClick();
        Intent toWeibo = Backend.nextStarted(); // Weibo's SDK hands the post to its share screen
        assertEquals("com.sina.weibo.sdk.share.ShareTransActivity", toWeibo.getComponent().getClassName());
        // Weibo's SDK carries the link in a serialized WebpageObject extra rather than a string,
        // so it is cast back to read actionUrl.
        String weiboLink = ((WebpageObject) toWeibo.getSerializableExtra("_weibo_message_media")).actionUrl;
        assertTrue(weiboLink, weiboLink.contains("ref=" + me) && weiboLink.contains("&sa=wb"));

        // Opens post 102's page with the page's own share call; the link passed in has no ref or
        // sa, so the wt and sharer id checked next must be added by the app.
        WebNavigator.INSTANCE.openWebWithRole(UrlConfig.INSTANCE.getPostDetailUrl(), "102", "2", null, 1);
        WebPageTest.pageCalls(WebPageTest.open(Backend.nextStarted()), "callAppShare",
                "{\"platform\":\"timeline\",\"link\":\"" + link + "id=102\",\"title\":\"书单\",\"desc\":\"\",\"image\":\"\"}");
        assertWeChatGets(1, "&sa=wt", me);
    }

    /**
     * Reads the next started intent and requires it to target WeChat with the given scene; the -1
     * default makes a missing scene extra fail. The link must carry the sharer's ref and the
     * channel's sa tag.
     */
    static void assertWeChatGets(int scene, String source, String me) {
        Intent toWeChat = Backend.nextStarted();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals(scene, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        String link = toWeChat.getStringExtra("_wxwebpageobject_webpageUrl");
        assertTrue(link, link.contains("ref=" + me) && link.contains(source));
    }

    /** The device gets WeChat, signed with the certificate its SDK checks, and Weibo, whose SDK looks for its service. */
    static void installWeChatAndWeibo() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The signature is read by reflection from the SDK's own constant, so the installed
        // package always matches what the SDK compares against.
        weChat.signatures = new Signature[] {new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        // Robolectric's shadow of the package manager lets the run add packages and services that
        // the SDKs then find by query.
        ShadowPackageManager device = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        device.installPackage(weChat);
        ComponentName weibo = new ComponentName("com.sina.weibo", "com.sina.weibo.SSOService");
        device.addServiceIfNotPresent(weibo);
        // The SDK resolves the Weibo service by this action and the default category, so both must
        // be on the filter for the service to be found.
        IntentFilter identity = new IntentFilter("com.sina.weibo.action.sdkidentity");
        identity.addCategory(Intent.CATEGORY_DEFAULT);
        device.addIntentFilterForService(weibo, identity);
    }
}
