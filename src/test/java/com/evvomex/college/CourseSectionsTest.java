/*
 * Exercises the course player's section navigation and courseware. Free course 101 is stepped
 * forward and back, and its courseware dialog switches sections. Course 102 keeps its paid section
 * behind a purchase cover until the user pays through CoursePackageBuyTest's helper. playing reads
 * the current section from the player's view model, so these checks follow the model rather than
 * the screen.
 */
package com.evvomex.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.drarelia.android.R;
import com.evvomex.college.activity.CoursePlayerActivity;
import app.blog.share.NotificationDialog;
import app.college.ware.WareSelectDialog;
import app.navigator.CollegeNavigator;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

@RunWith(AppRunner.class)
public class CourseSectionsTest extends CourseFlow {

    /** The name of the section the player has switched to. */
    static String playing(CoursePlayerActivity player) {
        // String.valueOf turns a null name into "null" rather than throwing, but a null section
        // value still throws, so callers first wait for a non-null section.
        return String.valueOf(player.getViewModel().getCurrentSection().getValue().getName());
    }

    @Test
    public void nextAndPreviousSectionsAndTheCoursewareOfAFreeCourse() {
        CoursePlayerActivity player = play("101", "选一本书");
        Backend.until(() -> player.getViewModel().getCurrentSection().getValue() != null);
        assertEquals("选一本书", playing(player));
        // The player's next and previous listeners are invoked directly instead of tapping the
        // player's controls.
        player.getPlayView().getMOnPlayerNextListener().onPlayerNext();
        Backend.until(() -> playing(player).equals("做读书笔记"));
        player.getPlayView().getMOnPlayerPreListener().onPlayerPre();
        Backend.until(() -> playing(player).equals("选一本书"));
        player.findViewById(R.id.btn_ppt).performClick();
        // Any DialogFragment counts here. The cast on the next line then requires the fragment
        // tagged with WareSelectDialog's class name.
        Backend.until(() -> player.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        WareSelectDialog wares = (WareSelectDialog) player.getSupportFragmentManager().findFragmentByTag(WareSelectDialog.class.getName());
        assertEquals("选一本书", wares.getSection().getName());
        wares.getDialog().findViewById(R.id.tv_title).performClick(); // opens the list of sections
        RecyclerView list = wares.getDialog().findViewById(R.id.recycler_view_title);
        // Rows bind asynchronously, so position 2 is awaited first. The title check after the tap
        // shows that this row is 做读书笔记.
        Backend.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title).performClick();
        assertEquals("做读书笔记", ((TextView) wares.getDialog().findViewById(R.id.tv_title)).getText().toString());
        // The URL is passed as assertTrue's message, so a failure prints the page that was
        // actually loaded.
        String page = shadowOf((WebView) wares.getDialog().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page, page.contains("5003"));
    }

    @Test
    public void aPaidSectionIsLockedForANonBuyerAndOpenOnceBought() {
        String uid = SignIn.asNewUser();
        CoursePackageBuyTest.notificationsOff();
        // Course 102 is opened here rather than through play, because the test needs the
        // ActivityController to pause and resume the player around payment.
        CollegeNavigator.INSTANCE.toPlay("102");
        ActivityController<CoursePlayerActivity> page = Robolectric.buildActivity(CoursePlayerActivity.class, Backend.nextStarted()).setup();
        CoursePlayerActivity player = page.get();
        Backend.until(() -> player.getViewModel().getCurrentSection().getValue() != null);
        assertEquals("写下第一段", playing(player)); // the trial section
        player.findViewById(R.id.btn_ppt).performClick();
        // For a non-buyer, the courseware button only raises this toast.
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        player.getPlayView().getMOnPlayerNextListener().onPlayerNext(); // the next one is paid
        // fl_root_buy is the purchase cover, and it must become visible on the paid section.
        Backend.until(() -> player.findViewById(R.id.fl_root_buy).getVisibility() == View.VISIBLE);
        player.findViewById(R.id.btn_go_buy).performClick();
        page.pause().stop();
        // The order intent is the one started by the btn_go_buy tap, and 159.2 is the total the
        // confirm page must show.
        CoursePackageBuyTest.payByAlipay(Backend.nextStarted(), uid, "159.2");
        page.start().resume();
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof NotificationDialog); // paid, with notifications off
        // Once bought, moving next reaches the paid section 结构与节奏 instead of stopping at the
        // cover.
        player.getPlayView().getMOnPlayerNextListener().onPlayerNext();
        Backend.until(() -> playing(player).equals("结构与节奏"));
    }
}
