/*
 * Opens the hot-spot detail for topic 1 and waits for its backend data. It checks that related
 * topics are listed and that the share icon opens a ShareDialog2 that is showing.
 */
package com.evvomex.home.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import app.blog.share.ShareDialog2;
import com.evvomex.home.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class HotSpotDetailTest {

    @Test
    public void detailShowsTheTopicAndItsRelatedTopicsAndShares() {
        // The id extra is passed as the string "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotSpotsDetailActivity.class).putExtra("id", "1");
        HotSpotsDetailActivity detail = Robolectric.buildActivity(HotSpotsDetailActivity.class, intent).setup().get();
        // Polls until the topic's title is shown, since the detail loads from the backend after
        // setup.
        Backend.until(() -> Backend.texts(detail).contains("每天写作多久合适？"));
        String shown = Backend.texts(detail);
        // Prints every visible text so a failing run shows what was on screen.
        System.out.println("--- detail\n" + shown);
        assertTrue(shown.contains("你更喜欢哪一种阅读方式？"));
        assertTrue(shown.contains("电子书会取代纸质书吗？"));
        detail.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog2 && share.isShowing());
    }
}
