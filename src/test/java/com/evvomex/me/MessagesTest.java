/*
 * Checks the unread badge for a new user. The single waiting notice shows as a badge of 1 on the
 * main screen. Opening the message list and tapping the welcome notice starts a page carrying
 * notice id 801. Once the main screen resumes, the badge is hidden.
 */
package com.evvomex.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drarelia.android.R;
import com.evvomex.me.activity.MessageListActivity;
import com.evvomex.study.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

@RunWith(AppRunner.class)
public class MessagesTest {

    @Test
    public void readingANoticeClearsTheUnreadBadge() {
        SignIn.asNewUser();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = main.get().findViewById(R.id.tv_message_num);
        Backend.until(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        main.get().findViewById(R.id.btn_message).performClick();
        Intent next = Backend.nextStarted();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is paused while the list is open and resumed afterwards, which is the
        // point where the badge must have cleared.
        main.pause();
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, next).setup().get();
        // Any dialog the list shows on opening is dismissed before the rows are used.
        if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
        Backend.until(() -> Backend.texts(list).contains("欢迎来到学习社区"));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The first row is clicked only after the RecyclerView has bound a holder for position 0.
        Backend.until(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = Backend.nextStarted();
        // The started intent carries the notice as a JSON string in its map extra; only the id
        // inside it is checked.
        assertTrue(web.getStringExtra("map").contains("\"id\":\"801\""));

        main.resume();
        // INVISIBLE, not GONE, is the state the badge must reach once nothing is unread.
        Backend.until(() -> badge.getVisibility() == View.INVISIBLE);
    }
}
