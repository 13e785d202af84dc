/*
 * Logs a user in by driving the login screen's own widgets. `through` types the phone number and
 * asks for a code, then reads the code the test server recorded and submits it. It then waits
 * until UserManager shows a different logged-in user. `asNewUser` wraps this with a fresh phone
 * number and consumes the activities the login starts, so they do not leak into the caller's
 * checks.
 */
package testing;

import android.widget.EditText;
import app.config2.UserManager;
import com.evvomex.login.R;
import com.evvomex.login.activity.LoginSmsActivity;
import org.robolectric.Robolectric;

/** Signs in as a user would: the app's own SMS login screen, with the code the backend stand-in sent. */
public final class SignIn {
    /**
     * Shared by all tests in the JVM and never reset: the first number is "139" + 10000000 =
     * 13910000000, the next 13910000001.
     */
    private static int next = 10000000;

    private SignIn() {}

    /** Signs in a new user with a fresh phone number; returns the user id the server gave. */
    public static String asNewUser() {
        String id = through(Robolectric.buildActivity(LoginSmsActivity.class).setup().get(), "139" + (next++));
        Backend.nextStarted(); // the screen login goes on to
        while (org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return id;
    }

    /** Fills the phone, asks for a code, enters it, agrees and logs in on a login screen (SMS or bind-phone). */
    public static String through(android.app.Activity login, String phone) {
        String before = UserManager.INSTANCE.currentUser().getId(); // an earlier test's user stays until this one lands
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_sms).performClick();
        // The test server records a code only once the app's request reaches it, so the code can
        // only be read after this wait.
        Backend.until(() -> AppRunner.SERVER.smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_sms)).setText(AppRunner.SERVER.smsCode(phone));
        login.findViewById(R.id.radio_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // The id has to change, so signing in again as the user already logged in never satisfies
        // this, and Backend.until fails after 10 seconds.
        Backend.until(() -> UserManager.INSTANCE.isLoggedIn() && !java.util.Objects.equals(before, UserManager.INSTANCE.currentUser().getId()));
        return UserManager.INSTANCE.currentUser().getId();
    }
}
