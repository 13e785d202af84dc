/*
 * Follows the invite page from the Me tab and exercises its share dialog: sending the poster to
 * WeChat, saving it to the gallery and copying the invite link. The dialog opened by the share
 * button is kept and reused for all three actions. Gallery saving is prepared and checked through
 * ImageSaveTest's helpers. The copied link must carry the signed-in user's id as its ref
 * parameter.
 */
package com.evvomex.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.drarelia.android.R;
import com.evvomex.me.activity.InviteFriendActivity;
import com.evvomex.study.MainActivity;
import com.evvomex.common.ImageSaveTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

/**
 * Runs with Robolectric's native graphics, so views and bitmaps are drawn with real pixels when
 * the poster is saved.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(AppRunner.class)
public class InviteTest {

    @Test
    public void invitePosterIsSharedSavedToTheGalleryAndItsLinkCopied() {
        String me = SignIn.asNewUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        main.findViewById(R.id.btn_me_invite).performClick();
        InviteFriendActivity invite = Backend.open(InviteFriendActivity.class);
        ViewPager pager = invite.findViewById(R.id.view_page);
        // The page counts as ready once the pager has an adapter and the invited count reads 0,
        // the count expected for a brand-new user.
        Backend.until(() -> pager.getAdapter() != null && "0".equals(((TextView) invite.findViewById(R.id.tv_invited_count)).getText().toString()));

        invite.findViewById(R.id.btn_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_wechat).performClick();
        android.content.Intent toWeChat = Backend.nextStarted(); // the poster goes to a WeChat chat through its SDK
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // In this extra, 0 is the chat scene (SendMessageToWX.Req.WXSceneSession) rather than
        // moments or favourites.
        assertEquals(0, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // Must run before the save button is pressed, so the gallery side is ready to answer the
        // save.
        ImageSaveTest.galleryAnswers(invite);
        share.findViewById(R.id.share_save).performClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // The saved image is looked up by the inviteGift name.
        assertTrue(ImageSaveTest.savedToGallery(invite, "inviteGift"));
        share.findViewById(R.id.share_copy_link).performClick();
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is only required to contain ref= followed by the user id; the rest of it is not
        // checked.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("ref=" + me));
        assertEquals("复制链接成功", ShadowToast.getTextOfLatestToast());
    }
}
