/*
 * Runs the app against the test backend. A forced 9.0.0 update is published, the first start's
 * consent dialog is accepted so that the update info reaches AppConfig, and then the settings
 * screen's new-version button opens the update dialog.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import app.config2.AppConfig;
import com.evvomex.me.activity.SettingActivity;
import com.evvomex.study.StartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.AppRunner;
import testing.Backend;

// A forced update offered from settings' new-version entry cannot be put off, and a package that fails to download
// sends the user to the browser instead.
@RunWith(AppRunner.class)
public class ForcedUpdateTest {

    @Test
    public void aForcedUpdateCannotBeDismissedAndAFailedDownloadFallsBackToTheBrowser() {
        // The package URL names a file the server does not have, so the download must fail; {cid}
        // is left as written for the app to replace.
        AppRunner.SERVER.publishUpdate("9.0.0", true, AppRunner.SERVER.getBaseUrl() + "static/missing-{cid}.apk");
        Robolectric.buildActivity(StartActivity.class).setup();
        // The first dialog StartActivity shows is taken as the consent dialog, and agreeing lets
        // startup go on until the update info arrives.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(com.drarelia.android.R.id.btn_agree).performClick();
        Backend.until(() -> AppConfig.INSTANCE.getUpdateInfo() != null);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Kept so the wait below can tell the update dialog apart from the consent dialog, which
        // is still the latest until another appears.
        Dialog consent = ShadowDialog.getLatestDialog();
        settings.findViewById(com.evvomex.me.R.id.btn_new_version).performClick();
        Backend.until(() -> ShadowDialog.getLatestDialog() != consent && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        // Forced means the next-time button is hidden and the dialog cannot be cancelled.
        assertEquals(View.GONE, update.findViewById(com.evvomex.base.R.id.btn_next_time).getVisibility());
        assertFalse(shadowOf(update).isCancelable());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        update.findViewById(com.evvomex.base.R.id.btn_update_rightnow).performClick();
        Backend.until(() -> !update.isShowing());
        // The failure toast is checked once the failed download has closed the dialog.
        assertTrue(ShadowToast.showedToast("下载失败请尝试浏览器下载安装"));
    }
}
