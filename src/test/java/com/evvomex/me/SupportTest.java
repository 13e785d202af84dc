/*
 * Checks the support paths a signed-in user takes: the Me tab's feedback button opens the service
 * chat as that user, the feedback route opens the web form, and the native form sends nothing
 * until a type and text are given. Each test signs in a fresh user, drives the screens through
 * Robolectric, and reads the outcome from the started intent (Backend.nextStarted), the latest
 * toast or the test server's record.
 */
package com.evvomex.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import app.navigator.NavigatorRouter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarelia.android.R;
import com.evvomex.me.activity.FeedbackActivity;
import com.evvomex.me.activity.FeedbackWebActivity;
import com.evvomex.study.MainActivity;
import com.sobot.chat.ZCSobotApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

/** Customer service and feedback. */
@RunWith(AppRunner.class)
public class SupportTest {

    @Test
    public void meTabOpensTheServiceChatAsTheSignedInUser() {
        // The returned id is the user the chat must be opened for; it is compared below with the
        // first entry of ZCSobotApi.lastChatUser().
        String me = SignIn.asNewUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // btn_feedback is clicked only after the Me tab has been opened, as a user reaches it.
        main.findViewById(R.id.tab_me).performClick();
        main.findViewById(R.id.btn_feedback).performClick();
        assertEquals(me, ZCSobotApi.lastChatUser()[0]);
    }

    @Test
    public void feedbackRouteOpensTheWebFormWithTheUser() {
        SignIn.asNewUser();
        NavigatorRouter.INSTANCE.navigate("navigator://vc/feedback", "");
        // navigate only starts an intent; taking it here lets the test build FeedbackWebActivity
        // from that same intent, extras included.
        Intent next = Backend.nextStarted();
        assertEquals(FeedbackWebActivity.class.getName(), next.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(FeedbackWebActivity.class, next).setup().get();
        android.webkit.WebSettings settings = ((WebView) web.findViewById(R.id.web_view)).getSettings();
        // The settings are read after setup, so they show what FeedbackWebActivity set while it
        // was created.
        assertTrue(settings.getJavaScriptEnabled());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
    }

    @Test
    public void nativeFeedbackIsSentOnlyWithTypeAndText() {
        String me = SignIn.asNewUser();
        ARouter.getInstance().build("/me/feedback").navigation();
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class, Backend.nextStarted()).setup().get();
        android.view.ViewGroup form = (android.view.ViewGroup) a.findViewById(R.id.radio_group).getParent();
        // The text field is found by its place, as the view right after the radio group in the
        // same parent, and the send button as that parent's last child, so reordering the layout
        // breaks these lookups.
        EditText text = (EditText) form.getChildAt(form.indexOfChild(a.findViewById(R.id.radio_group)) + 1);
        android.view.View send = form.getChildAt(form.getChildCount() - 1);
        // A send with no type chosen must be refused with the type toast.
        send.performClick();
        Backend.until(() -> "请选择问题类型".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.radio_suggest).performClick();
        // With a type but no text, the send is refused with the text toast.
        send.performClick();
        Backend.until(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        text.setText("希望增加夜间模式");
        // The typed text has 8 characters, so the counter must read 8 of the 3000 allowed.
        Backend.until(() -> Backend.texts(a).contains("8/3000")); // the counter follows the typing
        send.performClick();
        // The accepted send finishes the screen; until waits because the submission is not
        // immediate.
        Backend.until(a::isFinishing);
        assertEquals("你的反馈信息已提交成功", ShadowToast.getTextOfLatestToast());
        // The server holds exactly one entry for the user, which shows that the two refused sends
        // posted nothing.
        assertEquals(java.util.List.of("希望增加夜间模式"), AppRunner.SERVER.feedbackOf(me));
    }
}
