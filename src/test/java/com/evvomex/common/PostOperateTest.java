package com.evvomex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import app.config2.UrlConfig;
import app.navigator.WebNavigator;
import com.evvomex.circle.activity.SendBlogActivity;
import com.evvomex.common.activity.WebActivity;
import com.evvomex.login.activity.LoginSmsActivity;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.blog.share.ShareDialog;
import app.navigator.CircleNavigator;
import com.evvomex.circle.activity.PersonHomeActivity;
import com.evvomex.me.activity.MyCollectActivity;
import com.evvomex.res.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

/** Jobs 19 to 21: like, collect and manage a post from its card or its page. */
@RunWith(AppRunner.class)
public class PostOperateTest {

    /** The first post card on the author 1002's page (their one post, 102). */
    static View card() {
        // Each call routes to and opens a fresh PersonHomeActivity, so every card() returns a view
        // from a new page.
        CircleNavigator.INSTANCE.toPersonHome("1002");
        Activity page = Backend.open(PersonHomeActivity.class);
        RecyclerView list = page.findViewById(com.evvomex.circle.R.id.recycler_view_list);
        // The wait needs a bound row that has its like button, not just any child, before
        // returning it.
        Backend.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.btn_like) != null);
        return list.getChildAt(0);
    }

    @Test
    public void theHeartPraisesAPostAndASecondTapTakesItBackSignedOutItAsksToLogIn() {
        // While signed out, both collect in the share panel and the like button must start the
        // login screen instead of acting.
        card().findViewById(R.id.share_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_collect).performClick();
        assertTrue(Backend.nextStarted().getComponent().getClassName().endsWith("LoginActivity"));
        card().findViewById(R.id.btn_like).performClick();
        assertTrue(Backend.nextStarted().getComponent().getClassName().endsWith("LoginActivity"));

        String me = SignIn.asNewUser();
        // The new user's collection must not hold 102 before any tap, so the later checks see only
        // the taps' effect.
        assertFalse(Backend.get("yc/collectlist?userId=" + me).contains("\"102\""));
        View card = card();
        CheckBox like = card.findViewById(R.id.btn_like);
        like.performClick();
        // A successful like shows tv_good, checks the box and changes the count from 0 to 1. The
        // second tap reverses all three.
        Backend.until(() -> card.findViewById(R.id.tv_good).getVisibility() == View.VISIBLE);
        assertTrue(like.isChecked());
        assertEquals("1", like.getText().toString());
        like.performClick();
        Backend.until(() -> card.findViewById(R.id.tv_good).getVisibility() == View.GONE);
        assertFalse(like.isChecked());
        assertEquals("0", like.getText().toString());
    }

    @Test
    public void collectedPostsArticlesAndVideosListInMyCollectionAndRemovingOneTakesItOff() {
        String me = SignIn.asNewUser();
        card().findViewById(R.id.share_more).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        TextView selected = panel.findViewById(R.id.tv_selected);
        Backend.until(() -> selected.getText().toString().equals("设为精华")); // the panel has the post from the server
        panel.findViewById(R.id.share_collect).performClick();
        // The panel's view model exposes collected as LiveData, so the test follows the model's
        // value rather than the icon.
        MutableLiveData<Boolean> collected = ((ShareDialog) panel).getViewModel().getCollected();
        Backend.until(() -> Boolean.TRUE.equals(collected.getValue()));
        panel.findViewById(R.id.share_collect).performClick(); // a second tap takes it back, a third collects again
        Backend.until(() -> Boolean.FALSE.equals(collected.getValue()));
        // The server must drop 102 as well, not only the view model.
        assertFalse(Backend.get("yc/collectlist?userId=" + me).contains("\"102\""));
        panel.findViewById(R.id.share_collect).performClick();
        // The third tap collects the post again, and the server list names 102 once more.
        Backend.until(() -> Backend.get("yc/collectlist?userId=" + me).contains("\"102\""));

        // An article is collected from its page's "more" panel; a video's page asks the server itself, as its H5 does.
        WebNavigator.INSTANCE.openWebWithRole(UrlConfig.INSTANCE.getArticleDetailUrl(), "502", "1", null, 1);
        WebActivity article = Backend.open(WebActivity.class);
        WebView web = article.findViewById(R.id.web_view);
        // onPageFinished is called by hand because Robolectric's web view loads nothing. The
        // page's addMultiPanelButton call is then fired as the page would make it.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        WebPageTest.pageCalls(web, "addMultiPanelButton", "");
        // The article is answered with roleType 1, whereas morePanel answers post 101 with
        // roleType 2.
        Dialog articlePanel = openMorePanel(article, web, "502", "1");
        TextView articleSelected = articlePanel.findViewById(R.id.tv_selected);
        Backend.until(() -> articleSelected.getText().toString().equals("设为精华"));
        articlePanel.findViewById(R.id.share_collect).performClick();
        Backend.until(() -> Backend.get("yc/collectlist?userId=" + me).contains("\"502\""));
        // The video is collected by posting to the server directly, with collectTagType 1 and
        // isCollected 1.
        Backend.post("yc/collectadd", "{\"userId\":\"" + me + "\",\"collectTagId\":\"503\",\"collectTagType\":1,\"isCollected\":1}");

        Activity mine = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // The count is awaited before rows are searched, so row() walks all four positions.
        Backend.until(() -> list.getAdapter().getItemCount() == 4); // the month, then the post, the article and the video
        // The lookups match the titles with a trailing newline. The removal check at the end
        // matches without it, which makes that check broader than this lookup.
        Backend.until(() -> row(list, "整理了一份年度书单\n") != null && row(list, "如何写读书笔记\n") != null);
        // Deleting from the post's row is checked on the server first and then on the screen.
        row(list, "整理了一份年度书单\n").findViewById(R.id.btn_tag_del).performClick();
        Backend.until(() -> !Backend.get("yc/collectlist?userId=" + me).contains("\"102\""));
        Backend.until(() -> row(list, "整理了一份年度书单") == null);
        // The video's row must remain listed after the post's row is removed.
        Backend.until(() -> row(list, "共读直播回放\n") != null);
    }

    /** The row of the list that shows this text, brought on screen; null when no row shows it. */
    static View row(RecyclerView list, String text) {
        // Each position is scrolled to and the looper idled, so the layout manager has a view for
        // it, because findViewByPosition gives null for rows not laid out. The first match is
        // returned, and null is returned when the list is empty or nothing matches.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null && Backend.texts(row).contains(text)) return row;
        }
        return null;
    }

    /** Taps the page's "more" and answers the page's part: the panel data, then the share info; returns the panel. */
    static Dialog morePanel(WebActivity page, WebView web) {
        // This opens the panel for post 101 with roleType 2 and returns only once the re-edit
        // entry is visible.
        Dialog panel = openMorePanel(page, web, "101", "2");
        View edit = panel.findViewById(R.id.share_reedit); // shown to the author once the post comes from the server
        Backend.until(() -> edit.getVisibility() == View.VISIBLE);
        return panel;
    }

    /** Taps the page's "more" and answers the page's part for this post: the panel data, then the share info. */
    static Dialog openMorePanel(WebActivity page, WebView web, String id, String roleType) {
        // btn_title_right is the more button the page added through addMultiPanelButton.
        page.findViewById(R.id.btn_title_right).performClick();
        // The first answer gives the id, circleId 1 and the roleType. The second gives the share
        // title, an empty desc and image, and a post-detail link with the id. Each answer replies
        // to whatever call the app made last, so the two must come in this order.
        answer(web, "{\"id\":\"" + id + "\",\"circleId\":\"1\",\"roleType\":\"" + roleType + "\"}");
        answer(web, "{\"title\":\"书单\",\"desc\":\"\",\"image\":\"\",\"link\":\"" + UrlConfig.INSTANCE.getPostDetailUrl() + "?id=" + id + "\"}");
        return ShadowDialog.getLatestDialog();
    }

    /** The page answers the app's latest call of one of its handlers. */
    static void answer(WebView web, String data) {
        // The greedy .* makes the group the last app_ followed by digits in the latest evaluated
        // script, which is the id of the app's newest call.
        Matcher id = Pattern.compile(".*(app_\\d+)").matcher(shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(id.find());
        try {
            // The reply is a JSON object of responseId and responseData, URL-encoded into the
            // message the web view client intercepts.
            String message = new JSONObject().put("responseId", id.group(1)).put("responseData", data).toString();
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://message/" + Uri.encode(message));
        } catch (JSONException e) {
            // A JSONException from put becomes a test failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theOwnerPinsMarksReEditsAndDeletesTheirPostFromItsPage() {
        // The test signs in through the SMS login page with this number, so the post 101 panel
        // treats the user as its author. The intent the login leaves is consumed, so later
        // nextStarted calls read this test's screens.
        SignIn.through(Robolectric.buildActivity(LoginSmsActivity.class).setup().get(), "13800000001");
        Backend.nextStarted();
        WebNavigator.INSTANCE.openWebWithRole(UrlConfig.INSTANCE.getPostDetailUrl(), "101", "1", null, 1);
        WebActivity page = Backend.open(WebActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        WebPageTest.pageCalls(web, "addMultiPanelButton", "");

        Dialog panel = morePanel(page, web);
        assertEquals("置顶", ((TextView) panel.findViewById(R.id.tv_top)).getText().toString());
        panel.findViewById(R.id.share_top).performClick();
        Backend.until(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new panel is opened after each action, so its labels show the state the server now
        // returns.
        panel = morePanel(page, web);
        assertEquals("取消置顶", ((TextView) panel.findViewById(R.id.tv_top)).getText().toString());
        assertEquals("取消精华", ((TextView) panel.findViewById(R.id.tv_selected)).getText().toString()); // 101 is marked selected
        panel.findViewById(R.id.share_selected).performClick();
        Backend.until(() -> "取消精华".equals(ShadowToast.getTextOfLatestToast()));

        // The editor opens from the same web page, and the page is reused for the delete step that
        // follows.
        morePanel(page, web).findViewById(R.id.share_reedit).performClick(); // re-edit opens the editor with the post
        SendBlogActivity editor = Backend.open(SendBlogActivity.class);
        Backend.until(() -> Backend.texts(editor).contains("本周共读《活着》，欢迎写下读后感"));

        Dialog last = morePanel(page, web);
        // The previous step removed the selected mark, so the label is back to 设为精华.
        assertEquals("设为精华", ((TextView) last.findViewById(R.id.tv_selected)).getText().toString());
        last.findViewById(R.id.share_delete).performClick();
        // Delete opens a confirmation dialog. The test waits until the latest dialog is a
        // different, showing one, so btn_right confirms the prompt rather than tapping the old
        // panel.
        Backend.until(() -> ShadowDialog.getLatestDialog() != last && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        // The page hears that the server deleted it.
        Backend.until(() -> shadowOf(web).getLastEvaluatedJavascript().replace("\\", "").contains("{\"type\":\"delete\",\"result\":\"1\"}"));
    }
}
