/*
 * Tests, while signed out, the circle tab, the full circle list and what happens when a circle the
 * user has not joined is opened. Each test builds its screens with Robolectric and passes its
 * checks once text from the server shows in the views. The started Intent is then read with
 * Backend.nextStarted, which checks where a tap leads without running the next screen. The static
 * find helper locates the first clickable view of a given class, and it is reused to tap the
 * banner.
 */
package com.evvomex.circle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.evvomex.circle.activity.CircleListActivity;
import com.evvomex.circle.activity.CircleNotJoinActivity;
import com.evvomex.circle.activity.TempCircleActivity;
import com.evvomex.study.MainActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testing.AppRunner;
import testing.Backend;

/** Jobs 28-30 signed out: the circle tab, the list of all circles, opening a circle not joined. */
@RunWith(AppRunner.class)
public class CircleBrowseTest {

    /**
     * Searches depth first, with children in index order, and returns the first view that is of
     * the given type and has a click listener. It returns null when no such view exists, so
     * callers can poll with it until the view has been bound.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view) && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void circleTabShowsCirclesAndSelectedPostsAndItsBannerOpensACircle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.drarelia.android.R.id.tab_circle).performClick();
        Backend.until(() -> Backend.texts(main).contains("读书会"));
        RecyclerView list = main.findViewById(R.id.recycler_circle);
        Backend.until(() -> { // the selected posts come after the circles, below the first screen
            // Scrolling to the last adapter position makes RecyclerView bind the rows below the
            // first screen, so their text becomes readable. The condition repeats the scroll
            // because the item count can grow as data arrives.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Backend.texts(main).contains("会员圈每日一读");
        });
        // Returning to the top binds the banner row again before the test looks inside it for the
        // clickable image.
        list.scrollToPosition(0);
        Backend.until(() -> find(list.findViewById(R.id.banner), ShapeableImageView.class) != null);
        find(list.findViewById(R.id.banner), ShapeableImageView.class).performClick();
        Intent temp = Backend.nextStarted();
        assertEquals(TempCircleActivity.class.getName(), temp.getComponent().getClassName());
        // The banner hands the circle id to TempCircleActivity as a String extra named "id"; here
        // that id is "2".
        assertEquals("2", temp.getStringExtra("id"));
    }

    @Test
    public void circleListShowsAllCirclesOnceAfterRefresh() {
        Activity list = Robolectric.buildActivity(CircleListActivity.class).setup().get();
        Backend.until(() -> Backend.texts(list).contains("会员专享圈"));
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        // autoRefresh reloads the list. The check that follows proves the reload replaced the rows
        // instead of adding them after the old ones.
        refresh.autoRefresh();
        Backend.until(() -> Backend.texts(list).contains("写作训练营"));
        // With limit -1, split keeps trailing empty parts, so the number of parts minus one is the
        // number of matches. For example, "x读书会y" splits into 2 parts, which gives 1 match. A
        // second copy of the list would give 2.
        assertEquals(1, Backend.texts(list).split("读书会", -1).length - 1);
    }

    @Test
    public void openingACircleNotJoinedShowsItsPriceToJoin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TempCircleActivity.class).putExtra("id", "2");
        // For a visitor, TempCircleActivity does not show the circle itself; it forwards to
        // CircleNotJoinActivity with the same extras.
        Robolectric.buildActivity(TempCircleActivity.class, intent).setup();
        Intent next = Backend.nextStarted();
        assertEquals(CircleNotJoinActivity.class.getName(), next.getComponent().getClassName());
        Activity notJoin = Robolectric.buildActivity(CircleNotJoinActivity.class, next).setup().get();
        TextView price = notJoin.findViewById(R.id.tv_count);
        // tv_date turns visible once the paid circle's details are bound, so the price in tv_count
        // can be read only after that.
        Backend.until(() -> notJoin.findViewById(R.id.tv_date).getVisibility() == View.VISIBLE);
        assertEquals("99", price.getText().toString());
    }
}
