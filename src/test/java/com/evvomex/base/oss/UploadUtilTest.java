/*
 * Points study.host at a new MockWebServer for each test, uploads temporary files through
 * UploadUtil.uploadFiles, and then reads the recorded PUTs and the BatchUploadResult. Files go up
 * in list order, one request each. Each result entry takes its URL from the reply body when the
 * body names one, and otherwise from the URL the file was put at.
 */
package com.evvomex.base.oss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Uploads as posting a topic makes them: each file PUT to the storage that study.host names, under the day's folder.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadUtilTest {
    private MockWebServer server;

    @Before
    public void startStorage() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before any upload, so UploadUtil takes the server's address as its storage host.
        System.setProperty("study.host", server.url("/").toString());
    }

    @After
    public void stopStorage() throws Exception {
        System.clearProperty("study.host");
        server.shutdown();
    }

    /**
     * Each file gets its own temp directory, so its name stays exactly as given, which the path
     * check relies on.
     */
    private static File file(String name, String text) throws Exception {
        File file = new File(Files.createTempDirectory("up").toFile(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static BatchUploadResult upload(File... files) throws Exception {
        ArrayList<File> list = new ArrayList<>();
        for (File f : files) list.add(f);
        // uploadFiles is a suspend function; runBlocking waits for the whole batch to finish.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> UploadUtil.INSTANCE.uploadFiles(list, cont));
    }

    @Test
    public void filesArePutUnderTheDayFolderAndCarryTheStoredUrls() throws Exception {
        // The first reply names a stored URL in its body. The second is empty, so the second
        // file's URL is the one it was put at.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"http://files/a\"}"));
        server.enqueue(new MockResponse());
        BatchUploadResult result = upload(file("a.pdf", "first"), file("b.txt", "second"));

        assertTrue(result.getSuccess());
        RecordedRequest first = server.takeRequest();
        RecordedRequest second = server.takeRequest();
        assertEquals("PUT", first.getMethod());
        // The path is static/uploads, then the date as four-digit year, two-digit month and
        // two-digit day, then one more segment, then digits joined to the original name by an
        // underscore.
        assertTrue(first.getPath(), first.getPath().matches("/static/uploads/\\d{4}/\\d{2}/\\d{2}/[^/]*/\\d+_a\\.pdf"));
        assertEquals("first", first.getBody().readUtf8());
        // The content type follows the extension: .pdf gives application/pdf.
        assertEquals("application/pdf", first.getHeader("Content-Type"));
        assertEquals("second", second.getBody().readUtf8());
        // The storage's answer names the stored file; with no answer, the URL it was put at serves it.
        assertEquals("http://files/a", result.getFiles().get(0).getUrl());
        assertEquals(server.url(second.getPath()).toString(), result.getFiles().get(1).getUrl());
        assertEquals("b.txt", result.getFiles().get(1).getFileName());
        // The size is the byte count of "second", which is 6.
        assertEquals(Long.valueOf(6), result.getFiles().get(1).getSize());
    }

    @Test
    public void aRefusedFileFailsTheBatch() throws Exception {
        // The first PUT is refused with 500, and a second reply is queued for the other file.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse());
        BatchUploadResult result = upload(file("a.png", "x"), file("b.png", "y"));

        assertFalse(result.getSuccess());
        // The result holds only the refused file, marked failed, and the whole batch reports
        // failure.
        assertEquals(1, result.getFiles().size());
        assertFalse(result.getFiles().get(0).isSuccess());
    }
}
