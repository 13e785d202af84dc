/*
 * Reaches the hot-topic list from the home screen's "more" title and checks that the list pages
 * with a pull-up drag. The first page holds 10 rows and the second load brings the count to 12.
 * Clicking a row opens that topic by its id.
 */
package com.evvomex.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evvomex.home.R;
import com.evvomex.study.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class HotSpotListTest {

    /**
     * Sends a down, a move and an up, all at x 100 and at the same time t. The down is at fromY
     * and the move and up are at toY; step[1] picks between them.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], 100, step[1] == 0 ? fromY : toY, 0);
            view.dispatchTouchEvent(e);
            // Each obtained event goes back to the pool once dispatched.
            e.recycle();
        }
    }

    @Test
    public void homesMoreListsHotTopicsPageByPageAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.home_recycler);
        // The home list binds rows only as they scroll into view, so each poll scrolls 200 px
        // until the hotspot title exists and is visible.
        Backend.until(() -> {
            View more = main.findViewById(R.id.title_hotspot);
            if (more == null) home.scrollBy(0, 200);
            return more != null && more.getVisibility() == View.VISIBLE;
        });
        main.findViewById(R.id.title_hotspot).performClick();
        HotSpotsListActivity list = Backend.open(HotSpotsListActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        Backend.until(() -> recycler.getAdapter().getItemCount() == 10);
        assertTrue(Backend.texts(list).contains("纸质书还是电子书？"));
        View refresh = list.findViewById(R.id.refresh);
        // Drags 500 px upward from 10 px above the bottom, a pull-up that loads the next page;
        // with a height of 1000 that is from 990 to 490.
        drag(refresh, refresh.getHeight() - 10, refresh.getHeight() - 510);
        Backend.until(() -> recycler.getAdapter().getItemCount() == 12);
        assertEquals("话题讨论第12期", list.getViewModel().getHotSpotList().get(11).getTitle());
        // The row at adapter position 1 opens the topic with id "2".
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("2", Backend.nextStarted().getStringExtra("id"));
    }
}
