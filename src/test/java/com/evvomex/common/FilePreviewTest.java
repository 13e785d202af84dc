package com.evvomex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import app.navigator.FileNavigator;
import com.evvomex.common.activity.PreviewActivity;
import com.evvomex.res.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testing.AppRunner;
import testing.Backend;

/** Job 24: an attached file is downloaded from its URL into the app's documents. */
@RunWith(AppRunner.class)
public class FilePreviewTest {

    @Test
    public void anAttachedFileIsDownloadedToTheAppsDocumentsOrOpenedWithAnotherApp() throws Exception {
        FileNavigator.INSTANCE.toFilePreview(System.getProperty("study.host") + "static/img/post-1.png", "post-1.png"); // an image attachment previews in the page; documents need the X5 reader
        PreviewActivity page = Backend.open(PreviewActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.button_down).performClick();
        Backend.until(() -> "文件下载完成，请到文件管理中查看".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "yctbsfiles/post-1.png");
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/static/img/post-1.png").toPath()), Files.readAllBytes(saved.toPath()));

        page.findViewById(R.id.btn_other_open).performClick(); // another app is handed the file through the app's provider
        android.content.Intent view = Backend.nextStarted();
        assertEquals(android.content.Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.drarelia.android.provider/external/Documents/yctbsfiles/post-1.png", view.getData().toString());
    }
}
