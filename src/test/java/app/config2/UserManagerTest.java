/*
 * Checks that UserManager stores the signed-in user as JSON under "userInfo" in shared
 * preferences, and that init reads it back into memory on a later start. clearUser removes both
 * the user and the login token, so a later init finds no one.
 */
package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import app.common.AppHolder;
import com.google.gson.Gson;
import com.evvomex.net.bean.login.UserInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserManagerTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.Companion.getInstance().setApplication(app);
        // This is the same "commonshare" file that UserManager writes, so the test can read the
        // stored JSON and put it back itself.
        prefs = app.getSharedPreferences("commonshare", Context.MODE_PRIVATE);
        // Each test starts signed out, whatever an earlier test stored.
        UserManager.INSTANCE.clearUser();
    }

    @Test
    public void savedUserIsReadBackAtTheNextStartAndClearedOnSignOut() {
        UserManager users = UserManager.INSTANCE;
        // As a login response carries it.
        UserInfo loggedIn = new Gson().fromJson(
                "{\"detail\":{\"id\":\"42\",\"name\":\"Ann\"},\"expire\":\"2030-01-01\"}", UserInfo.class);
        users.saveUserInfo(loggedIn);
        users.saveToken("login-token");
        String saved = prefs.getString("userInfo", "");

        // A new run starts with nothing in memory and reads the saved user back.
        users.clearUser();
        assertFalse(users.isLoggedIn());
        // clearUser also removes the stored entry, so the saved JSON is written back to act as a
        // restart with the user still on disk.
        prefs.edit().putString("userInfo", saved).commit();
        users.init();
        assertTrue(users.isLoggedIn());
        assertEquals("42", users.currentUser().getId());
        assertEquals("Ann", users.getUserInfo().getDetail().getName());
        assertEquals("2030-01-01", users.getUserInfo().getExpire());

        // This time the entry is not restored, so init finds nothing, and the token is gone as
        // well.
        users.clearUser();
        users.init();
        assertFalse(users.isLoggedIn());
        assertNull(users.getLoginToken());
    }
}
