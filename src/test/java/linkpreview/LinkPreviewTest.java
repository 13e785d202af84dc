package linkpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import linkpreview.bean.LinkPreviewData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// What a posted link shows: the page's title and icon as the page names them.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkPreviewTest {

    @Test
    public void titleAndRelativeIconAreRead() {
        LinkPreviewData data = LinkPreview.INSTANCE.parse(
                "<html><head><title> Rock &amp; Roll </title><link href='/img/fav.png' rel=\"shortcut icon\"></head>"
                        + "<body><link rel=icon href=/other.png></body></html>",
                "http://site.example/a/page.html");
        assertEquals("Rock & Roll", data.getTitle());
        assertEquals("http://site.example/img/fav.png", data.getIconUrl());
    }

    @Test
    public void openGraphTagsStandInForMissingOnes() {
        LinkPreviewData data = LinkPreview.INSTANCE.parse(
                "<head><meta property=\"og:title\" content=\"Shared\"><meta property='og:image' content='pic.jpg'></head>",
                "https://site.example/dir/");
        assertEquals("Shared", data.getTitle());
        assertEquals("https://site.example/dir/pic.jpg", data.getIconUrl());
    }

    @Test
    public void aPageNamingNothingGivesNoPreview() {
        assertNull(LinkPreview.INSTANCE.parse("<html><body>hi</body></html>", "http://site.example/"));
    }
}
