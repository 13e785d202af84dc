/*
 * Checks how NavigatorRouter.resolveRoute turns a link into an ARouter path or null, and what
 * navigate returns for a link it cannot open.
 */
package app.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// How a link resolves to a route (web pages decide with it whether a link stays in the browser).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkRulesTest {

    @Test
    public void nativeLinksThenPageNamesResolveAndOthersDoNot() {
        NavigatorRouter router = NavigatorRouter.INSTANCE;
        assertEquals("/me/myorder", router.resolveRoute("navigator://vc/myOrder?id=1"));
        // The unknown native path "nowhere" falls back to the pageName query parameter, and
        // hotTopics resolves to /home/hotlist.
        assertEquals("/home/hotlist", router.resolveRoute("navigator://vc/nowhere?pageName=hotTopics"));
        assertEquals("/base/web", router.resolveRoute("https://h5.example/p?a=1&pageName=web"));
        assertNull(router.resolveRoute("https://h5.example/p?pageName=nowhere"));
        // pageName counts only as a query parameter; here it is part of the path, with no "?", so
        // nothing resolves.
        assertNull(router.resolveRoute("https://h5.example/pageName=hotTopics"));
        // navigate returns false for a link with a scheme the router does not handle.
        assertFalse(router.navigate("weixin://dl/business", ""));
    }
}
