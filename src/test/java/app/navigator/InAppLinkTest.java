/*
 * Hands links to the web bridge's push-URL handler as JSON and reads back the activity it starts
 * through nextStarted.
 */
package app.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Backend.nextStarted;

import android.content.Intent;
import com.evvomex.base.base.web.WebViewYc;
import com.evvomex.common.activity.WebActivity;
import com.evvomex.home.activity.HotSpotsListActivity;
import com.evvomex.login.activity.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import testing.AppRunner;

// In-app links, as a web page hands them to the app (the bridge's pushUrl): navigator:// and ?pageName= links open
// their screens, other web links the in-app browser, a page that needs sign-in asks for it first, and an unknown
// native link does nothing.
@RunWith(AppRunner.class)
public class InAppLinkTest {

    /**
     * The URL is spliced into the JSON unescaped, so links passed here must contain no quotes or
     * backslashes.
     */
    private static Intent push(String url) {
        WebViewYc.PushUrlHandler.INSTANCE.handler("{\"url\":\"" + url + "\"}", null);
        return nextStarted();
    }

    @Test
    public void aPageLinkOpensItsScreenTheBrowserOrLogin() {
        assertEquals(HotSpotsListActivity.class.getName(), push("navigator://vc/hotTopics").getComponent().getClassName());
        assertEquals(HotSpotsListActivity.class.getName(),
                push("https://h5.example/a?pageName=hotTopics&id=3").getComponent().getClassName());

        // A web link on the test server's host has no pageName, so it opens WebActivity with the
        // full URL, query included, in its "url" extra.
        String page = AppRunner.SERVER.getBaseUrl() + "h5/about?id=1";
        Intent web = push(page);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));

        // myOrder resolves to a screen that requires sign-in, so LoginActivity starts in its
        // place.
        assertEquals(LoginActivity.class.getName(), push("navigator://vc/myOrder").getComponent().getClassName());

        // The handler is called directly here. The main looper is idled so any work the handler
        // posted has run before the check that nothing started.
        WebViewYc.PushUrlHandler.INSTANCE.handler("{\"url\":\"navigator://vc/nowhere\"}", null);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
