/*
 * Checks media screens against the bridge calls a page would make. SingleVideoPlayActivity loads
 * the video detail page, and then playVideo messages with showType video, vip and circle set
 * either the player's source or its purchase cover. They also set where the cover's buy button
 * leads. A second test opens a set of images from a post page and checks the preview's index label
 * as the current page changes.
 */
package com.evvomex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.config2.UrlConfig;
import app.navigator.VideoNavigator;
import com.evvomex.common.activity.SingleVideoPlayActivity;
import com.evvomex.ninegrid.preview.ImagePreviewActivity;
import com.evvomex.res.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class MediaTest {
    /**
     * Read once at class load from the study.host property. If the property is unset, the expected
     * URLs start with "null".
     */
    static final String HOST = System.getProperty("study.host");

    @Test
    public void aVideoPostPlaysItsUrlOrLeadsToItsPaywall() {
        VideoNavigator.INSTANCE.openVideo("503", "3", 1, null);
        SingleVideoPlayActivity page = Backend.open(SingleVideoPlayActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(UrlConfig.INSTANCE.getVideoDetailUrl() + "?"));
        // The detail URL must carry the post id as a query parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("id=503"));

        WebPageTest.pageCalls(web, "playVideo", "{\"showType\":\"video\",\"videoInfo\":{\"id\":\"503\",\"cover\":\"img/post-2.png\",\"url\":\"video/503.mp4\"}}");
        // The relative url video/503.mp4 is resolved against HOST plus static/, as the expected
        // URI shows.
        assertEquals(HOST + "static/video/503.mp4", page.getPlayView().getUrlSource().getUri());
        // A playable video leaves the purchase cover hidden.
        assertEquals(View.GONE, page.findViewById(R.id.fl_root_buy).getVisibility());

        // The vip message has no url, so the cover shows and its buy button must start a class
        // whose name ends in VipRenewActivity.
        WebPageTest.pageCalls(web, "playVideo", "{\"showType\":\"vip\",\"videoInfo\":{\"id\":\"503\",\"cover\":\"img/post-2.png\"}}");
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_root_buy).getVisibility());
        page.findViewById(R.id.cover_btn_buy).performClick();
        assertTrue(Backend.nextStarted().getComponent().getClassName().endsWith("VipRenewActivity"));

        WebPageTest.pageCalls(web, "playVideo", "{\"showType\":\"circle\",\"videoInfo\":{\"id\":\"503\"},\"circle\":{\"circleId\":\"3\",\"circleName\":\"会员专享圈\"}}");
        // For circle content, the cover title is the circle name followed by 专享内容, and buying
        // passes circleId 3 as the id extra.
        assertEquals("会员专享圈专享内容", ((TextView) page.findViewById(R.id.cover_title)).getText().toString());
        page.findViewById(R.id.cover_btn_buy).performClick();
        assertEquals("3", Backend.nextStarted().getStringExtra("id"));
    }

    @Test
    public void imagesOpenAtTheTappedOneAndSwipe() {
        app.navigator.WebNavigator.INSTANCE.openWebWithId(UrlConfig.INSTANCE.getPostDetailUrl(), "501");
        WebView web = Backend.open(com.evvomex.common.activity.WebActivity.class).findViewById(R.id.web_view);
        // index 1 of the two urls opens the preview at the second image, so the label reads 2/2,
        // and moving to item 0 reads 1/2.
        WebPageTest.pageCalls(web, "openImages", "{\"index\":1,\"urls\":[\"img/post-1.png\",\"img/post-2.png\"]}");
        ImagePreviewActivity page = Backend.open(ImagePreviewActivity.class);
        TextView index = page.findViewById(com.evvomex.ninegrid.R.id.tv_index);
        assertEquals("2/2", index.getText().toString());
        ViewPager pager = page.findViewById(com.evvomex.ninegrid.R.id.viewPager);
        pager.setCurrentItem(0);
        assertEquals("1/2", index.getText().toString());
    }
}
