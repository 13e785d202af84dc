package com.evvomex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import app.config2.UrlConfig;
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

/** Job 22: a post card's share panel, to the system share sheet, the clipboard, or WeChat where it is installed. */
@RunWith(AppRunner.class)
public class ShareTest {

    static Dialog sharePanel() {
        PostOperateTest.card().findViewById(R.id.btn_share).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPostIsSharedWithTheSharersLinkToTheShareSheetTheClipboardOrWeChat() {
        Robolectric.buildActivity(StartActivity.class).setup(); // the start registers the app with WeChat
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        Backend.nextStarted();
        String me = SignIn.asNewUser();
        String link = UrlConfig.INSTANCE.getPostDetailUrl() + "?";

        sharePanel().findViewById(R.id.share_more).performClick();
        Intent chooser = Backend.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(link) && text.contains("102&ref=" + me + "&cid=") && text.contains("&sa=ms"));

        sharePanel().findViewById(R.id.share_copy_link).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith(link) && copied.contains("ref=" + me) && copied.contains("&sa=cl"));

        sharePanel().findViewById(R.id.share_wechat).performClick();
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
    }
}
