/*
 * Tests circle 1's search page. Tapping its first tag opens TagBlogListActivity, which lists only
 * that tag's posts. Typing a word then filters the page to the matching posts after the debounce
 * delay. Both checks also make sure a post that should be absent does not show.
 */
package com.evvomex.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evvomex.circle.activity.SearchActivity;
import com.evvomex.circle.activity.TagBlogListActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import testing.AppRunner;
import testing.Backend;

/** Job 35: searching a circle's posts, and a tag's posts. */
@RunWith(AppRunner.class)
public class CircleSearchTest {

    @Test
    public void circleSearchListsMatchingPostsAndATagOpensItsPosts() {
        // The search is limited to circle 1 through the "circleId" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("circleId", "1");
        Activity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView tags = search.findViewById(R.id.recycler_view_tag);
        Backend.until(() -> tags.getChildCount() > 0);
        tags.getChildAt(0).performClick();
        Intent tagIntent = Backend.nextStarted();
        assertEquals(TagBlogListActivity.class.getName(), tagIntent.getComponent().getClassName());
        Activity tagPosts = Robolectric.buildActivity(TagBlogListActivity.class, tagIntent).setup().get();
        Backend.until(() -> Backend.texts(tagPosts).contains("本周共读"));
        // "年度书单" is a post without this tag, so its absence shows that the list is filtered by
        // tag.
        assertFalse(Backend.texts(tagPosts).contains("年度书单"));

        ((EditText) search.findViewById(R.id.search_view)).setText("书单");
        // Moving the main looper past the half-second debounce sends the search without a real
        // wait.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Backend.until(() -> Backend.texts(search).contains("整理了一份年度书单"));
        // "本周共读" does not match "书单", so it must be gone from the results.
        assertFalse(Backend.texts(search).contains("本周共读"));
    }
}
