package com.evvomex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import app.navigator.FileNavigator;
import com.evvomex.common.activity.PreviewActivity;
import com.evvomex.reader.ReaderView;
import com.evvomex.res.R;
import com.tencent.smtt.sdk.TbsReaderView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testing.AppRunner;
import testing.Backend;

/** Job 24: an attached file is downloaded from its URL into the app's documents, or a document to the X5 reader. */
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
        app.common.FileOpener.INSTANCE.openFile(RuntimeEnvironment.getApplication(), saved); // from outside a page, too
        assertEquals(view.getData(), Backend.nextStarted().getData());
    }

    @Test
    public void aDocumentIsDownloadedAndHandedToTheX5ReaderAndWithoutItsCoreGoesToAnotherApp() throws Exception {
        FileNavigator.INSTANCE.toFilePreview(System.getProperty("study.host") + "static/doc/reading-list.txt", "reading-list.txt");
        PreviewActivity page = Backend.open(PreviewActivity.class);
        ReaderView reader = page.findViewById(com.evvomex.reader.R.id.reader_view);
        Backend.until(() -> reader.getFilePath() != null);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/static/doc/reading-list.txt").toPath()),
                Files.readAllBytes(new File(reader.getFilePath()).toPath()));
        assertTrue(reader.getChildAt(0) instanceof TbsReaderView);

        // This machine has no X5 core, so the reader declines the file and the page offers it, with its size, to other apps.
        assertEquals(View.VISIBLE, page.findViewById(R.id.app_fail).getVisibility());
        assertEquals("55", ((TextView) page.findViewById(R.id.tv_file_size)).getText().toString());
        page.findViewById(R.id.btn_other_open).performClick();
        android.content.Intent view = Backend.nextStarted();
        assertEquals(android.content.Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.drarelia.android.provider/files/tbs/" + new File(reader.getFilePath()).getName(), view.getData().toString());
    }
}
