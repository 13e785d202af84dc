/*
 * Opens the push-tap activity twice, first with no extras and then with a message whose n_extras
 * is not JSON. It checks that neither tap starts an activity or logs a notification-opened report.
 */
package com.evvomex.base.jpush;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import testing.AppRunner;

// A tap whose message is missing or unreadable opens nothing and reports nothing opened.
@RunWith(AppRunner.class)
public class PushRulesTest {

    @Test
    public void aMissingOrUnreadableMessageOpensNothing() {
        Robolectric.buildActivity(PushOpenClickActivity.class).setup();
        // msg_id is present, but n_extras cannot be parsed.
        Robolectric.buildActivity(PushOpenClickActivity.class,
                new Intent().putExtra("JMessageExtra", "{\"msg_id\":\"7\",\"n_extras\":\"not json\"}")).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // No log line on this tag may begin with "notification opened", so neither tap reported an
        // open.
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream().noneMatch(l -> l.msg.startsWith("notification opened")));
    }
}
