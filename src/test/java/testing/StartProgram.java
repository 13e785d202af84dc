/*
 * A single Robolectric test that walks the app's first launch. It starts StartActivity from a
 * launcher intent, accepts the privacy dialog, then opens MainActivity with the intent the start
 * screen sends and clicks through its four tabs. At every step `show` prints the texts on screen
 * and saves a PNG of the view, so the run leaves a visual record. Every wait goes through
 * Backend.until, which keeps the main looper running while time passes.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.drarelia.android.R;
import com.evvomex.study.MainActivity;
import com.evvomex.study.StartActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: does the host's part of starting the app (Robolectric creates App, the launcher intent
 * opens StartActivity), accepts the privacy terms as a first-time user, follows the app to MainActivity and shows
 * each tab, printing every screen's texts and writing its screenshot to target/screens/.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launcher).setup();
        show("start", start.get().getWindow().getDecorView());
        // The dialog opens after StartActivity is set up, so the test polls until it is showing;
        // checking only for null could catch a dialog that is not yet shown.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("privacy", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.btn_agree).performClick();
        // Clicking agree leads to an activity start from the start screen, read from its own
        // shadow; getNextStartedActivity then takes that intent off the queue.
        Backend.until(() -> shadowOf(start.get()).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start.get()).getNextStartedActivity()).setup().get();
        // tabs and names are parallel arrays: index i pairs a tab's view id with its screenshot
        // name.
        int[] tabs = {R.id.tab_home, R.id.tab_circle, R.id.tab_college, R.id.tab_me};
        String[] names = {"main-home", "main-circle", "main-college", "main-me"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // A fixed 1.5 s settle. Backend.until keeps idling the main looper until the time is
            // up, so answers that arrive meanwhile are drawn before the screenshot.
            long settle = System.currentTimeMillis() + 1500;
            Backend.until(() -> System.currentTimeMillis() > settle);
            show(names[i], main.getWindow().getDecorView());
        }
    }

    private static void show(String name, View view) throws Exception {
        System.out.println("=== " + name + " ===\n" + Backend.texts(view, true));
        // Bitmap.createBitmap rejects a zero width or height, so a view that is not laid out still
        // yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this draw real pixels.
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // The path is relative to the working directory; the folder is created on first use, and a
        // file with the same name is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot " + file + ")");
    }
}
