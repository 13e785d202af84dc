/*
 * Tests circle 1's settings hub and the pages it leads to: info, member and blacklist management,
 * tags, permissions and leaving. Each change is checked against the server's JSON through
 * Backend.get, not only on screen. The helpers are used in a set order. manager signs in and opens
 * the hub through the detail page's title bar. click and dialogChoice tap views by their visible
 * text, and search types into the debounced member search. The tests expect user 1001 to own
 * circle 1.
 */
package com.evvomex.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Switch;
import com.evvomex.circle.activity.ContentSecurityActivity;
import com.evvomex.circle.activity.LimitsManagerActivity;
import com.evvomex.circle.activity.PublishManagerActivity;
import com.evvomex.circle.activity.TagManagerActivity;
import com.evvomex.circle.activity.CircleManagerOtherActivity;
import com.evvomex.circle.activity.ExitCircleActivity;
import com.evvomex.study.MainActivity;
import org.robolectric.shadows.ShadowToast;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.evvomex.circle.activity.BlackMemberActivity;
import com.evvomex.circle.activity.MemberManagerActivity;
import com.evvomex.circle.activity.CircleInfoActivity;
import com.evvomex.circle.activity.CircleManagerGeneralActivity;
import com.evvomex.circle.activity.CircleManagerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import testing.AppRunner;
import org.robolectric.shadows.ShadowDialog;
import testing.Backend;
import testing.SignIn;

/** Jobs 36-40: the owner's and a member's circle settings: info and members, member and tag management, permissions, leaving. */
@RunWith(AppRunner.class)
public class CircleManageTest {

    /** The settings of circle 1, for the signed-in user or for its owner (signed in unless already). */
    static Activity manager(boolean asOwner) {
        // User 1001 owns circle 1. The owner's phone is used to sign in only when someone else is
        // signed in, so a test that just signed in a new user switches to the owner here.
        if (asOwner && !"1001".equals(app.config2.UserManager.INSTANCE.currentUser().getId())) CircleJoinTest.signIn("13800000001");
        Activity detail = CircleJoinTest.open("1");
        Backend.until(() -> Backend.texts(detail).contains("如何做读书笔记"));
        // The settings button has no id to look it up by. It is the second child of the title
        // bar's second child, which is why a change to that layout's order breaks every test here.
        ViewGroup bar = (ViewGroup) detail.findViewById(R.id.title_container).getParent();
        ((ViewGroup) bar.getChildAt(1)).getChildAt(1).performClick();
        return Backend.open(CircleManagerActivity.class);
    }

    /** Clicks the row or button that shows this text. */
    static void click(View root, String text) {
        // The text must be on screen, because withText returns null otherwise. The loop climbs
        // from the label to the row or button that has the click listener, and stops early at a
        // Switch, whose click toggles it.
        View view = CircleJoinRulesTest.withText(root, text);
        while (!view.hasOnClickListeners() && !(view instanceof Switch)) view = (View) view.getParent();
        view.performClick();
    }

    static void click(Activity screen, String text) { click(screen.getWindow().getDecorView(), text); }

    static void dialogChoice(String text) {
        // Waits until a dialog is showing, then clicks inside that dialog's own view tree, so text
        // on the page below it is not matched.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Types a name into the member search, which searches half a second after the last key. */
    static void search(Activity list, String name) {
        ((EditText) list.findViewById(R.id.et_search)).setText(name);
        // Idling the main looper moves the clock forward by the debounce delay, so the delayed
        // search runs without a real wait.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Reads circle 1's member list from the server. The query is appended as is, for example
     * "&isBlack=1" for the blacklist or "&roleType=1" for guests.
     */
    static String members(String query) { return Backend.get("yc/circleuserinfo?circleId=1" + query); }

    @Test
    public void settingsShowTheCircleAndItsMembers() {
        Activity manager = manager(true);
        Backend.until(() -> Backend.texts(manager).contains("圈主林老师"));
        click(manager, "圈子资料");
        Activity info = Backend.open(CircleInfoActivity.class);
        // The info page's texts are joined with newlines, so this matches the owner's name
        // directly followed by the role label.
        Backend.until(() -> Backend.texts(info).contains("圈主林老师\n圈主"));
        assertTrue(Backend.texts(info).contains("免费加入，一起读书、写笔记。"));

        // The hub's other form, which no screen opens, takes the same route extras.
        Activity general = org.robolectric.Robolectric.buildActivity(CircleManagerGeneralActivity.class,
                new android.content.Intent(manager.getIntent()).setClass(manager, CircleManagerGeneralActivity.class)).setup().get();
        Backend.until(() -> Backend.texts(general).contains("读书会\n每周共读一本书\n更多"));
    }

    @Test
    public void theOwnerBlacklistsUnblocksUnGuestsAndRemovesMembers() {
        String newcomer = SignIn.asNewUser();
        String name = app.config2.UserManager.INSTANCE.currentUser().getName();
        // The newcomer joins free circle 1. manager(true) then signs in as the owner, because user
        // 1001 is no longer the current user.
        CircleJoinTest.join("1", R.id.tv_count);
        Activity members = manager(true);
        click(members, "成员管理");
        Activity list = Backend.open(MemberManagerActivity.class);
        RecyclerView general = list.findViewById(R.id.recycler_view_member);
        Backend.until(() -> general.getChildCount() == 1);

        // Each search shows only its own answer; one that finds nobody brings back the full lists.
        search(list, "周老师");
        Backend.until(() -> Backend.texts(general).contains("周老师"));
        search(list, name);
        Backend.until(() -> Backend.texts(general).contains(name) && !Backend.texts(general).contains("周老师"));
        search(list, "无此人");
        // After a search that matches nobody, the guest list is visible again and the general list
        // is back to its single row, the newcomer. That row is the one clicked next.
        Backend.until(() -> list.findViewById(R.id.recycler_view_guests).getVisibility() == View.VISIBLE && general.getChildCount() == 1);
        general.getChildAt(0).performClick();
        dialogChoice("拉黑");
        // The quoted "userId" field makes the match exact, so an id that merely contains the
        // newcomer's id does not count.
        Backend.until(() -> members("&isBlack=1").contains("\"userId\":\"" + newcomer + "\""));

        click(list, "黑名单");
        Activity black = Backend.open(BlackMemberActivity.class);
        RecyclerView blacklisted = black.findViewById(R.id.recycler_view);
        Backend.until(() -> blacklisted.getChildCount() == 1);
        blacklisted.getChildAt(0).performClick();
        dialogChoice("取消拉黑");
        Backend.until(() -> !members("&isBlack=1").contains(newcomer));

        click(list, "嘉宾周老师");
        dialogChoice("取消嘉宾");
        // Once guest status is removed, the same person leaves the guest list and shows up among
        // the general members. The test then removes them from there.
        Backend.until(() -> !members("&roleType=1").contains("嘉宾周老师"));
        Backend.until(() -> Backend.texts(general).contains("嘉宾周老师"));
        click(list, "嘉宾周老师");
        dialogChoice("移出圈子");
        Backend.until(() -> !members("").contains("嘉宾周老师"));
    }

    @Test
    public void theOwnerAddsLimitsAndDeletesATag() {
        Activity manager = manager(true);
        click(manager, "标签管理");
        Activity tags = Backend.open(TagManagerActivity.class);
        Backend.until(() -> Backend.texts(tags).contains("圈主精选"));
        click(tags, "添加标签");
        Dialog add = ShadowDialog.getLatestDialog();
        // With an empty name the dialog stays open and only shows a toast, so the same dialog
        // object is filled in and confirmed again.
        add.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入标签名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_tag_name)).setText("笔记");
        add.findViewById(R.id.btn_sure).performClick();
        Backend.until(() -> Backend.texts(tags).contains("笔记"));
        // A new tag starts with allUser 0, and the switch below changes it to 1.
        assertTrue(Backend.get("yc/circletaglist?circleId=1").contains("\"tagName\":\"笔记\",\"allUser\":0"));

        RecyclerView list = tags.findViewById(R.id.recycler_view);
        // The new tag is in the first row, as the check on the same row before deleting confirms.
        list.getChildAt(0).performClick();
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(limit).contains("笔记"));
        ((Switch) limit.findViewById(R.id.sw_all_user)).setChecked(true);
        limit.findViewById(R.id.btn_sure).performClick();
        Backend.until(() -> Backend.get("yc/circletaglist?circleId=1").contains("\"tagName\":\"笔记\",\"allUser\":1"));

        assertTrue(Backend.texts(list.getChildAt(0)).contains("笔记"));
        list.getChildAt(0).findViewById(R.id.btn_tag_del).performClick();
        Backend.until(() -> !Backend.texts(tags).contains("笔记"));
        assertFalse(Backend.get("yc/circletaglist?circleId=1").contains("笔记"));
    }

    @Test
    public void theOwnerSetsSharingPostingAndContentSecurity() {
        Activity manager = manager(true);
        click(manager, "权限设置");
        Activity limits = Backend.open(LimitsManagerActivity.class);
        click(limits, "允许分享");
        // Clicking the switch turns sharing off, so the server's isShare goes from on to 0.
        Backend.until(() -> config().contains("\"isShare\":0"));

        click(limits, "发布权限");
        Activity publish = Backend.open(PublishManagerActivity.class);
        click(publish, "发布话题");
        // Choosing guests in the dialog saves addTopic as 1.
        dialogChoice("嘉宾");
        Backend.until(() -> config().contains("\"addTopic\":1"));
        click(publish, "匿名发布");
        Backend.until(() -> config().contains("\"anonymous\":1"));

        click(limits, "内容安全");
        Activity security = Backend.open(ContentSecurityActivity.class);
        click(security, "图片水印");
        Backend.until(() -> config().contains("\"waterMaker\":1"));
        // Only the watermark switch was clicked, so the copy-ban switch next to it must stay
        // unchecked.
        assertTrue(((Switch) CircleJoinRulesTest.withText(security.getWindow().getDecorView(), "图片水印")).isChecked());
        assertFalse(((Switch) CircleJoinRulesTest.withText(security.getWindow().getDecorView(), "禁止复制")).isChecked());
    }

    /**
     * Reads circle 1's settings as its owner, user 1001; the checks above look for fields in this
     * JSON.
     */
    static String config() { return Backend.get("yc/circlelist?id=1&userId=1001"); }

    @Test
    public void aMemberLeavesTheCircleAndReturnsToMain() {
        String leaver = SignIn.asNewUser();
        CircleJoinTest.join("1", R.id.tv_count);
        // Passing false keeps the new member signed in, so the hub shows a member's view with a
        // join label in place of the owner's name.
        Activity manager = manager(false);
        Backend.until(() -> Backend.texts(manager).contains("加入圈子"));
        // The search is limited to include_general so that this "更多" is clicked and not another
        // one on the page.
        click(manager.findViewById(R.id.include_general), "更多");
        click(Backend.open(CircleManagerOtherActivity.class), "退出圈子");
        click(Backend.open(ExitCircleActivity.class), "确认退出");
        assertEquals(MainActivity.class.getName(), Backend.nextStarted().getComponent().getClassName());
        // The exact "userId" match shows that the leaver is gone from the server's member list.
        assertFalse(members("").contains("\"userId\":\"" + leaver + "\""));
    }
}
