/*
 * Checks two ways an image reaches the gallery: a post page's saveImage bridge call, and the
 * download button of the image preview. galleryAnswers plants a cursor on a screen's content
 * resolver, so the app's lookup after inserting gets a path back. savedToGallery scans the
 * resolver's recorded inserts. Both helpers work on one screen's resolver, so each activity needs
 * its own galleryAnswers call before it saves.
 */
package com.evvomex.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.webkit.WebView;
import androidx.viewpager.widget.ViewPager;
import app.config2.UrlConfig;
import com.evvomex.ninegrid.preview.ImagePreviewActivity;
import com.evvomex.res.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;
import testing.AppRunner;
import testing.Backend;

// Native graphics: the gallery insert decodes the JPEG the app wrote.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppRunner.class)
public class ImageSaveTest {

    /** The gallery's provider answers where the inserted image lies, as a device's does. */
    public static void galleryAnswers(Activity screen) {
        // The cursor ignores its arguments: every column index is 0, the first row always exists,
        // and every string read is gallery.jpg in the screen's cache folder.
        shadowOf(screen.getContentResolver()).setCursor(new BaseCursor() {
            public int getColumnIndexOrThrow(String column) { return 0; }
            public boolean moveToFirst() { return true; }
            public String getString(int column) { return screen.getCacheDir() + "/gallery.jpg"; }
            public void close() {}
        });
    }

    public static boolean savedToGallery(Activity screen, String namePrefix) {
        // An insert counts only if it targets the external images table and its display name
        // starts with the given prefix.
        return shadowOf(screen.getContentResolver()).getInsertStatements().stream().anyMatch(st ->
            st.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                && st.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith(namePrefix));
    }

    @Test
    public void thePagesSaveImageAndThePreviewsDownloadButtonSaveTheImageToTheGallery() {
        app.navigator.WebNavigator.INSTANCE.openWebWithId(UrlConfig.INSTANCE.getPostDetailUrl(), "501");
        Activity post = Backend.open(com.evvomex.common.activity.WebActivity.class);
        WebView web = post.findViewById(R.id.web_view);
        galleryAnswers(post);
        // The page passes a relative url, and the saved display name must begin with post-2.png.
        WebPageTest.pageCalls(web, "saveImage", "{\"url\":\"img/post-2.png\"}");
        Backend.until(() -> savedToGallery(post, "post-2.png"));

        // The preview receives an absolute URL, and its saved name is only checked for the img
        // prefix.
        WebPageTest.pageCalls(web, "openImages", "{\"index\":0,\"urls\":[\"" + MediaTest.HOST + "static/img/post-1.png\"]}");
        ImagePreviewActivity page = Backend.open(ImagePreviewActivity.class);
        galleryAnswers(page);
        ViewPager pager = page.findViewById(com.evvomex.ninegrid.R.id.viewPager);
        // iv_download is taken from the pager's first child, the single image opened.
        pager.getChildAt(0).findViewById(com.evvomex.ninegrid.R.id.iv_download).performClick();
        Backend.until(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(savedToGallery(page, "img"));
    }
}
