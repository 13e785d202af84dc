/*
 * Checks that resource IDs stay fixed across linked modules: the app's R and the pay module's R
 * give this string the same ID, and that ID resolves to the expected text at run time.
 */
package com.drarelia.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void linkedResourcesKeepTheFirstCommitsIds() {
        Application context = RuntimeEnvironment.getApplication();
        assertEquals(0x7f110000, R.string.abc_action_bar_home_description);
        assertEquals(0x7f110000, com.evvomex.pay.R.string.abc_action_bar_home_description);
        assertEquals("Navigate home", context.getString(R.string.abc_action_bar_home_description));
    }
}
