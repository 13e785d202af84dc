/*
 * Checks that a deep link with the app's scheme opens the page named by its nested navigator
 * route. The first view is made while the app has not run, and the link waits until MainActivity
 * is set up. The second view is made after that and routes straight away. The order of the steps
 * matters because each nextStarted call takes the next recorded activity start.
 */
package com.evvomex.base.sch;

import static org.junit.Assert.assertEquals;
import static testing.Backend.nextStarted;

import android.content.Intent;
import android.net.Uri;
import com.evvomex.me.activity.SettingActivity;
import com.evvomex.study.MainActivity;
import com.evvomex.study.StartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testing.AppRunner;

// Deep links: a VIEW intent with the app's scheme reaches SchemeOpenActivity through the manifest, which starts the
// app and leaves the link for MainActivity while the app is not running, and routes it at once while it is.
@RunWith(AppRunner.class)
public class DeepLinkTest {

    /**
     * Adds CATEGORY_BROWSABLE as a browser would, then takes SchemeOpenActivity through create,
     * start and resume.
     */
    private static void view(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        Robolectric.buildActivity(SchemeOpenActivity.class, intent).setup();
    }

    @Test
    public void aLinkStartsTheAppThenOpensItsPageAndOpensAtOnceOnceTheAppRuns() {
        // Uri.encode keeps the ':' and '/' of the inner route inside the value of the url
        // parameter, so the parser does not split the outer link on them.
        String link = "drarelia://open?url=" + Uri.encode("navigator://vc/setting");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolves the plain VIEW intent, without BROWSABLE, through the package manager, so the
        // manifest's intent filter is what is being checked.
        assertEquals(SchemeOpenActivity.class.getName(), org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(view, 0).activityInfo.name);

        view(link);
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Setting up MainActivity is what picks up the link left earlier and starts the settings
        // page.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        // MainActivity has run by now, so the same link goes straight to SettingActivity without
        // passing through StartActivity.
        view(link);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
