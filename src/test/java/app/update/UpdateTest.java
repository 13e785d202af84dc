/*
 * Uploads a package to the test server and publishes version 9.0.0 pointing at it. The test then
 * runs the start and main screens until the update dialog shows and taps update. It checks that an
 * install intent starts and that the downloaded file matches the uploaded bytes.
 */
package app.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import app.config2.AppConfig;
import com.evvomex.study.MainActivity;
import com.evvomex.study.StartActivity;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;

// Updating the app: a newer version in the server's config makes MainActivity show the update dialog; "update now"
// downloads the package from its URL and hands it to the installer.
@RunWith(AppRunner.class)
public class UpdateTest {

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // 5000 bytes, all zero except the first, give the download a body to compare byte for byte
        // at the end.
        byte[] apk = new byte[5000];
        apk[0] = 'P';
        // The file name has getWxAppId2 where the published template has {cid}, so the URL the app
        // builds from that template lands on this upload.
        HttpURLConnection put = (HttpURLConnection) new URL(AppRunner.SERVER.getBaseUrl() + "static/app-"
                + AppConfig.INSTANCE.getWxAppId2() + ".apk").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) { out.write(apk); }
        // A 200 shows the server stored the package before the update points at it.
        assertEquals(200, put.getResponseCode());
        // The second argument is false here, where the forced-update test passes true.
        AppRunner.SERVER.publishUpdate("9.0.0", false, AppRunner.SERVER.getBaseUrl() + "static/app-{cid}.apk");

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Backend.until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(com.drarelia.android.R.id.btn_agree).performClick();
        // Robolectric records a started activity instead of launching it, so the intent
        // StartActivity sent is used to build MainActivity.
        Backend.until(() -> shadowOf(start).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();

        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        // The dialog shows the version with a leading "v".
        assertTrue(Backend.texts(update).contains("v9.0.0"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both grants are made before the tap that starts the download and the install.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        update.findViewById(com.evvomex.base.R.id.btn_update_rightnow).performClick();

        Backend.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is stored under ycapk/ycyj.apk in the cache directory and must equal the
        // uploaded bytes.
        assertArrayEquals(apk, Files.readAllBytes(new File(main.getCacheDir(), "ycapk/ycyj.apk").toPath()));
    }
}
