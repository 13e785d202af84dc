/*
 * Test helpers for driving the app under Robolectric; `until` is the base the others wait on.
 * `nextStarted` and `open` wait for the app's next activity start and bring that activity up.
 * `get` and `post` talk straight to the test server at AppRunner.SERVER, so a test can read or
 * change the server state the app sees. `texts` walks a view tree and collects its strings. Every
 * failure surfaces as an AssertionError, including timeouts, interrupts and I/O errors, so tests
 * need no checked exceptions.
 */
package testing;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** What tests of the running app share: waiting for the app's work, and reading a screen's texts. */
public final class Backend {
    private Backend() {}

    /** Runs the main looper until the condition holds; network calls answer on other threads meanwhile. */
    public static void until(BooleanSupplier condition) {
        // The deadline is 10 seconds of wall clock. The condition is checked before anything runs,
        // so a condition that already holds returns without idling the looper at all.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs the tasks already posted to the main looper, such as callbacks that network
            // threads hand back to it, so the condition can change between checks.
            ShadowLooper.idleMainLooper();
            // The 20 ms pause lets other threads make progress between checks; an interrupt ends
            // the wait as a test failure.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Waits for the app to start an activity (from any context, ARouter's too) and returns its intent. */
    public static android.content.Intent nextStarted() {
        // Peeking leaves the intent queued, so waiting does not use it up; the next line then
        // takes it off the queue, and a later call sees the start after it.
        until(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Follows the next started activity, which must be of this type, into a created and resumed screen. */
    public static <T extends Activity> T open(Class<T> type) {
        android.content.Intent intent = nextStarted();
        // Matches by the component's class name only; any other activity fails the test, with the
        // intent in the message.
        if (!type.getName().equals(intent.getComponent().getClassName())) throw new AssertionError("started " + intent);
        // setup() takes the new activity through create, start and resume, and makes it visible,
        // before it is returned.
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The backend stand-in's answer to a GET of this path and query, as JSON text: the server's state as the app sees it. */
    public static String get(String pathAndQuery) {
        // The path and query are appended to the base URL as given. The whole body is read and
        // decoded as UTF-8.
        try (java.io.InputStream in = new java.net.URL(AppRunner.SERVER.getBaseUrl() + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts this JSON to the backend stand-in, as a web page of the app does itself; returns the answer's text. */
    public static String post(String path, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppRunner.SERVER.getBaseUrl() + path).openConnection();
            // Asking for output makes HttpURLConnection send a POST rather than a GET.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // Reading the answer sends the request. An error status makes getInputStream throw,
            // and that becomes an AssertionError below.
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Every text under the view that is laid out visible, on the screen or scrolled off it, in layout order. */
    public static String texts(View view) {
        return texts(view, false);
    }

    /** The texts under the view that show on the screen, or else every visible one. */
    public static String texts(View view, boolean onScreen) {
        // Idling first applies pending main-thread updates, so the texts are read after queued
        // work has run.
        ShadowLooper.idleMainLooper();
        StringBuilder out = new StringBuilder();
        collect(view, onScreen, out);
        return out.toString();
    }

    public static String texts(Activity activity) { return texts(activity.getWindow().getDecorView()); }

    public static String texts(Dialog dialog) { return texts(dialog.getWindow().getDecorView()); }

    private static void collect(View view, boolean onScreen, StringBuilder out) {
        // A view that is not VISIBLE is skipped with its whole subtree. In onScreen mode, so is a
        // view with no part inside the window (getGlobalVisibleRect false). && binds before ||, so
        // the rect check only counts when onScreen is true.
        if (view.getVisibility() != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(new Rect())) return;
        // Empty texts are dropped, and each text ends with a newline: TextViews "Home", "" and
        // "Me" give "Home\nMe\n".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first, in child order, so texts come out in layout order.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), onScreen, out);
        }
    }
}
