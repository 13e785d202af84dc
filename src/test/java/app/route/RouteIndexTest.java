/*
 * Registers the app's route index with RouteIndex.register, then runs ARouter.init, as the app
 * does at start. It checks that the login interceptor holds a route with extra 1 until a user is
 * saved, and that every path in NavigatorRouter's link map resolves to an activity route. The
 * intercept helper drives the interceptor service directly and turns its callbacks into a string.
 */
package app.route;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.common.AppHolder;
import app.config2.UserManager;
import app.navigator.NavigatorRouter;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvomex.net.bean.login.UserInfo;
import com.google.gson.Gson;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteIndexTest {

    @Test
    public void indexesReachARouterAtInitAndLoginRoutesWaitForASignedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.Companion.getInstance().setApplication(app);
        // Starting signed out makes the first interception with extra 1 end in an interrupt.
        UserManager.INSTANCE.clearUser();
        // As BaseApp.initRouter does at the app's start.
        RouteIndex.INSTANCE.register(app);
        ARouter.init(app);

        // arouter-api's own root resolves its interceptor service, which runs the interceptors that
        // the app's index names on every route that is not a green channel.
        InterceptorService interceptors =
                (InterceptorService) ARouter.getInstance().build("/arouter/service/interceptor").navigation();
        // Integer.MIN_VALUE goes through even with no user, while extra 1 is interrupted until a
        // user exists.
        assertEquals("continue", intercept(interceptors, Integer.MIN_VALUE));
        assertEquals("interrupt", intercept(interceptors, 1));

        UserManager.INSTANCE.saveUserInfo(new Gson().fromJson("{\"detail\":{\"id\":\"42\"}}", UserInfo.class));
        // Only user info is saved and no token, which is enough for the same route to continue.
        assertEquals("continue", intercept(interceptors, 1));
    }

    @Test
    public void everyPageOfTheInAppLinkMapHasARoutedScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.Companion.getInstance().setApplication(app);
        RouteIndex.INSTANCE.register(app);
        ARouter.init(app);
        for (String path : NavigatorRouter.INSTANCE.getRouteMap().values()) {
            Postcard card = ARouter.getInstance().build(path);
            LogisticsCenter.completion(card); // a path that no @Route declares throws here
            // Every link-map target must be an ACTIVITY route; the path doubles as the assertion
            // message, so a failure names the route.
            assertEquals(path, RouteType.ACTIVITY, card.getType());
        }
    }

    /** Runs a route with the given extra through the interceptors; a held route times out in 1 s. */
    private static String intercept(InterceptorService interceptors, int extra) throws InterruptedException {
        // The latch below waits 5 s, longer than this 1 s route timeout, so a held route reports
        // its interrupt before the wait ends.
        Postcard postcard = new Postcard("/me/myorder", "me").setTimeout(1);
        postcard.setExtra(extra);
        // The array lets the anonymous callback, which may run on another thread, set the outcome.
        // countDown and await make that write visible here, and "none" stays if neither callback
        // fires in time.
        String[] outcome = {"none"};
        CountDownLatch done = new CountDownLatch(1);
        interceptors.doInterceptions(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard card) {
                outcome[0] = "continue";
                done.countDown();
            }

            @Override
            public void onInterrupt(Throwable exception) {
                outcome[0] = "interrupt";
                done.countDown();
            }
        });
        // The await result is ignored; a wait that runs out shows up as the outcome "none".
        done.await(5, TimeUnit.SECONDS);
        return outcome[0];
    }
}
