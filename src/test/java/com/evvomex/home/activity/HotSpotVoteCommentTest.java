/*
 * Signs in a new user and votes on topic 1 by tapping the vote bar's right end. The vote's
 * animation then opens a comment dialog, and the comment is sent from it. The comment's row shows
 * the commenter's name, and the server stores the vote's agreeStatus with it. Liking the row
 * raises the server's starCount to 1 and leaves the like box checked. Each step waits on the
 * result of the one before, so their order cannot change.
 */
package com.evvomex.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.circle.binding2.CommentItemBinding;
import app.config2.UserManager;
import app.blog.share.TagEditDialog;
import com.evvomex.home.R;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

@RunWith(AppRunner.class)
public class HotSpotVoteCommentTest {

    @Test
    public void signedInUserVotesThenCommentsInTheDialogAndLikesTheComment() {
        // The new user's id is used later to query that user's replies on the server.
        String uid = SignIn.asNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotSpotsDetailActivity.class).putExtra("id", "1");
        HotSpotsDetailActivity detail = Robolectric.buildActivity(HotSpotsDetailActivity.class, intent).setup().get();
        // The vote view exists only once the detail has bound its data, so the run waits for it.
        Backend.until(() -> detail.findViewById(R.id.vote) != null);
        View vote = detail.findViewById(R.id.vote);
        // The down time and event time are the same instant, and only an ACTION_UP is dispatched
        // to the vote view.
        long t = SystemClock.uptimeMillis();
        vote.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10000, 1, 0)); // the right end: against
        Backend.until(() -> (int) ReflectionHelpers.getField(vote, "rightVoteCount") == 1); // the server's new count
        assertEquals(View.VISIBLE, detail.findViewById(R.id.radio_group_vote).getVisibility()); // shown once voted
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the bar's animation, after which the comment dialog opens
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(edit instanceof TagEditDialog && edit.isShowing());
        ((EditText) edit.findViewById(com.evvomex.res.R.id.edit)).setText("纸质书读得更专注");
        edit.findViewById(com.evvomex.res.R.id.btn_send).performClick();
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        Backend.until(() -> list.getAdapter().getItemCount() == 4); // three headers and the new comment
        // A view holder exists only for rows that are laid out, so position 3 is scrolled in
        // before it is read.
        list.scrollToPosition(3);
        assertTrue(Backend.texts(detail).contains("纸质书读得更专注"));
        CommentItemBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(UserManager.INSTANCE.currentUser().getName(), row.nameText.getText().toString()); // the commenter, not the time
        // Queries the server's reply list for blog 1 and type 4, limited to this user's replies.
        String comments = "yc/circlereplylist?blogId=1&type=4&userId=" + uid;
        assertTrue(Backend.get(comments).contains("\"agreeStatus\":3")); // the vote goes with the comment
        CheckBox like = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_good);
        like.performClick();
        Backend.until(() -> Backend.get(comments).contains("\"starCount\":1"));
        // The holder is looked up again on each poll, because the row may be rebound when the like
        // result arrives.
        Backend.until(() -> ((CheckBox) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_good)).isChecked());
    }
}
