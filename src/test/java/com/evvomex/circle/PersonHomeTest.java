/*
 * Tests that the author page for user 1001 loads the author and a first page of ten posts. A pull
 * up at the end of the list then loads the next page. The pull is made from raw touch events sent
 * to the refresh layout.
 */
package com.evvomex.circle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.navigator.CircleNavigator;
import com.evvomex.circle.activity.PersonHomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import testing.AppRunner;
import testing.Backend;

/** Job 26: an author's page shows the author from the server and their posts, ten a page. */
@RunWith(AppRunner.class)
public class PersonHomeTest {
    @Test
    public void anAuthorsPageShowsTheAuthorAndTheirPostsPageByPage() {
        // The navigator starts PersonHomeActivity, and Backend.open brings up that started screen.
        CircleNavigator.INSTANCE.toPersonHome("1001");
        Activity page = Backend.open(PersonHomeActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view_list);
        Backend.until(() -> Backend.texts(page).contains("圈主林老师") && list.getAdapter().getItemCount() == 10);
        // A very large scroll puts the list at its end, which a pull to load more needs.
        list.scrollBy(0, 100_000);
        View refresh = page.findViewById(R.id.refresh);
        int y = refresh.getHeight() - 10; // the user pulls the list's end up
        // Sends down, two moves upward of 50 and then 500 pixels in all, and up. The events use
        // MotionEvent.obtain(downTime, eventTime, action, x, y, metaState) at x = 100.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y - 50}, {MotionEvent.ACTION_MOVE, y - 500}, {MotionEvent.ACTION_UP, y - 500}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        // 13 is the first page of 10 plus the 3 posts on the second page.
        Backend.until(() -> list.getAdapter().getItemCount() == 13);
    }
}
