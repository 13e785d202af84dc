/*
 * Tests that a member writes a tagged topic in circle 1 from the detail page. SendBlogActivity's
 * send button turns on only when there is content and a tag. The test checks the success toast,
 * then reopens the circle and looks for the new post there. It signs in and opens the circle
 * through CircleJoinTest's helpers.
 */
package com.evvomex.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evvomex.circle.activity.SendBlogActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testing.AppRunner;
import testing.Backend;

/** Job 34: a member posts a topic with a tag to the circle; an empty one cannot be sent. */
@RunWith(AppRunner.class)
public class CirclePostTest {

    @Test
    public void aMemberPostsATaggedTopicThatAppearsInTheCircle() {
        CircleJoinTest.signIn("13800000002");
        Activity detail = CircleJoinTest.open("1");
        Backend.until(() -> Backend.texts(detail).contains("如何做读书笔记"));
        View post = detail.findViewById(R.id.btn_send_topic);
        // The button is clicked until a start is recorded. peekNextStartedActivity looks at the
        // start without removing it, so the Intent can still be taken just after.
        Backend.until(() -> {
            post.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent intent = Backend.nextStarted();
        // Repeated clicks can record more than one start, and this empties the rest so later
        // checks begin with nothing pending.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        assertEquals(SendBlogActivity.class.getName(), intent.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(SendBlogActivity.class, intent).setup().get();
        View send = editor.findViewById(R.id.btn_send);
        // With no content and no tag, sending is not allowed.
        assertFalse(send.isEnabled());

        ((EditText) editor.findViewById(R.id.et_content)).setText("读完第三章了 ");
        editor.findViewById(R.id.radio_tag).performClick();
        RecyclerView tags = editor.findViewById(R.id.recycler_view_tag);
        Backend.until(() -> tags.getChildCount() > 0);
        tags.getChildAt(0).performClick();
        // Sending turns on only once the text is in and a tag is chosen.
        Backend.until(send::isEnabled);
        send.performClick();
        Backend.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening the circle loads its posts again from the server, which shows the topic was
        // really stored.
        Activity again = CircleJoinTest.open("1");
        Backend.until(() -> Backend.texts(again).contains("读完第三章了"));
    }
}
