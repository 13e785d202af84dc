/*
 * Checks MainActivity's home tab against the server's feed. scrollThrough scrolls the home
 * RecyclerView to the top, then down in 400-pixel steps, gathering every text shown, because a
 * RecyclerView holds only its laid-out rows. The first test expects the sections and posts of the
 * first page, the search hint, the eleventh post loaded at the end, and a pull refresh. The second
 * has a new user like post 2011 and expects that user's name in the feed.
 */
package home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.evvomex.home.R;
import com.evvomex.study.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

@RunWith(AppRunner.class)
public class HomeFeedTest {

    /** Scrolls the list to its end, gathering the texts shown on the way. */
    static String scrollThrough(MainActivity main, RecyclerView list) {
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        StringBuilder seen = new StringBuilder(Backend.texts(main));
        // At most 40 steps, or 16000 pixels; the loop also stops once the list can't scroll
        // further down.
        for (int i = 0; i < 40 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 400);
            // Each step invokes dispatchOnScrollChanged by reflection, so the view tree's
            // scroll-changed listeners are called.
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(list.getViewTreeObserver(), "dispatchOnScrollChanged");
            // Idling lets layout and any posted work finish before the texts are read.
            ShadowLooper.idleMainLooper();
            seen.append(Backend.texts(main));
        }
        return seen.toString();
    }

    @Test
    public void homeTabShowsTheServersFeedAndLoadsTheNextPageAtItsEnd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_recycler);
        // The whole scroll is repeated as the condition until the feed's course title turns up.
        Backend.until(() -> scrollThrough(main, list).contains("写作入门"));
        String shown = scrollThrough(main, list);
        System.out.println("--- home\n" + shown);
        for (String s : new String[] {"会员", "专栏", "写作入门", "读书会", "纸质书还是电子书？", "如何做读书笔记", "会员圈每日一读：第1天"}) {
            assertTrue(s, shown.contains(s));
        }
        assertTrue(((android.widget.TextView) main.findViewById(R.id.search_title)).getHint().toString().startsWith("搜索："));
        // the eleventh post, the oldest, comes with the second page
        Backend.until(() -> scrollThrough(main, list).contains("本周共读《活着》"));
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh);
        assertTrue(refresh.autoRefresh());
        // A second autoRefresh while the first still runs returns false; the next line repeats the
        // call until it returns true, which happens once the reload has ended.
        assertFalse("busy until the reload ends", refresh.autoRefresh());
        Backend.until(refresh::autoRefresh);
        // After the reload, the first page's posts are shown again.
        assertTrue(scrollThrough(main, list).contains("纸质书还是电子书？"));
    }

    @Test
    public void aListedPostThatHasALikeShowsItsLikersNameLine() {
        String liker = SignIn.asNewUser();
        // The new user likes post 2011 through the server's praise endpoint.
        Backend.post("yc/circlepraiseadd", "{\"userId\":\"" + liker + "\",\"praiseTagId\":\"2011\",\"praiseType\":1}");
        // currentUser is the user who just liked the post, and that user's name must appear on the
        // post.
        String name = app.config2.UserManager.INSTANCE.currentUser().getName();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_recycler);
        Backend.until(() -> scrollThrough(main, list).contains("会员圈每日一读：第1天"));
        assertTrue(scrollThrough(main, list).contains(name));
    }
}
