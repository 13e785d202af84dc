package com.evvomex.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import app.navigator.NavigatorRouter;
import com.evvomex.home.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class ColumnTest {

    static Intent next() {
        Backend.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type) {
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void columnRouteShowsTheColumnsPostsIntroAndSearch() {
        assertTrue(NavigatorRouter.INSTANCE.navigate("navigator://vc/researchColumn", "?id=1"));
        ThemeActivity column = open(ThemeActivity.class);
        Backend.until(() -> Backend.texts(column).contains("如何做读书笔记"));
        System.out.println("--- column\n" + Backend.texts(column));
        assertTrue(Backend.texts(column).contains("读书笔记"));
        String page = shadowOf((WebView) column.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page, page.contains("/h5/columnDetail") && page.contains("id=1"));
        column.findViewById(R.id.btn_search).performClick();
        Intent search = next();
        assertEquals("com.evvomex.search.activity.SearchHomeActivity", search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("themeId"));
    }
}
