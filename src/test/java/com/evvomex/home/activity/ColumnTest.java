/*
 * Opens a column through the app's router and checks that it lists the column's posts and loads
 * the column intro page for id 1. It also checks that the search button hands the column id to
 * search as themeId.
 */
package com.evvomex.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import app.navigator.NavigatorRouter;
import com.evvomex.home.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class ColumnTest {

    @Test
    public void columnRouteShowsTheColumnsPostsIntroAndSearch() {
        // The router returns true only when it handles the route; the id travels in the query
        // string.
        assertTrue(NavigatorRouter.INSTANCE.navigate("navigator://vc/researchColumn", "?id=1"));
        ThemeActivity column = Backend.open(ThemeActivity.class);
        // Posts arrive from the backend asynchronously, so the run polls until one of the column's
        // post titles is on screen.
        Backend.until(() -> Backend.texts(column).contains("如何做读书笔记"));
        assertTrue(Backend.texts(column).contains("读书笔记"));
        String page = shadowOf((WebView) column.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page, page.contains("/h5/columnDetail") && page.contains("id=1"));
        column.findViewById(R.id.btn_search).performClick();
        Intent search = Backend.nextStarted();
        assertEquals("com.evvomex.search.activity.SearchHomeActivity", search.getComponent().getClassName());
        // The route's id is passed on as a string themeId, so the search is limited to this
        // column.
        assertEquals("1", search.getStringExtra("themeId"));
    }
}
