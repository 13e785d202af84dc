/*
 * Lays out NineGridView with eleven images at a width of 306 px. It checks that the grid shows
 * nine cells in rows of three with 3 px between rows. A tap reports the cell's index to the click
 * callback and, while preview is on, starts ImagePreviewActivity on that picture, whose counter
 * reads position over the full count. With preview off, the callback still runs but nothing is
 * started.
 */
package com.evvomex.ninegrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.gallery.ImageInfo;
import com.evvomex.ninegrid.preview.ImagePreviewActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A post's pictures in the grid, and a tap on one opening them full screen on that picture.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NineGridViewTest {

    /**
     * Builds count entries with numbered thumbnail and big-image URLs and a fixed 400 by 300 size.
     */
    private static List<ImageInfo> images(int count) {
        List<ImageInfo> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new ImageInfo("http://cdn.example/t" + i + ".jpg", "http://cdn.example/b" + i + ".jpg", 400, 300));
        }
        return list;
    }

    @Test
    public void aTappedPictureOpensThePreviewThereUnlessPreviewIsOff() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NineGridView grid = new NineGridView(activity);
        // A one-slot array lets the lambda record the last reported index; -1 means no tap yet.
        int[] reported = {-1};
        grid.setOnImageItemClickExt((context, view, index, list) -> {
            reported[0] = index;
            return kotlin.Unit.INSTANCE;
        });
        // Eleven images against nine cells checks that the images past the ninth get no cells.
        grid.setImages(images(11));
        activity.setContentView(grid);
        // 306 is three 100 px cells plus two 3 px gaps (3 × 100 + 2 × 3); the height is left
        // unspecified so the grid picks its own.
        grid.measure(View.MeasureSpec.makeMeasureSpec(306, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 306, grid.getMeasuredHeight());

        // Nine cells in rows of three.
        assertEquals(9, grid.getChildCount());
        // Index 4 is the middle cell of the second row.
        View fifth = grid.getChildAt(4);
        assertEquals(grid.getChildAt(1).getTop(), grid.getChildAt(0).getTop());
        assertEquals(grid.getChildAt(3).getLeft(), grid.getChildAt(0).getLeft());
        // Rows are 3 px apart: the second row's top is the first row's bottom plus 3.
        assertEquals(grid.getChildAt(0).getBottom() + 3, grid.getChildAt(3).getTop());
        assertEquals(100, fifth.getWidth());

        fifth.performClick();
        assertEquals(4, reported[0]);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        // CURRENT_ITEM is zero-based while the preview label is one-based, so index 4 shows as
        // 5/11, counted over all eleven images rather than the nine cells.
        assertEquals(4, intent.getIntExtra("CURRENT_ITEM", -1));

        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        assertEquals("5/11", ((TextView) preview.findViewById(R.id.tv_index)).getText().toString());

        // Preview is turned off after layout, and the change applies to the very next tap.
        grid.setPreview(false);
        grid.getChildAt(0).performClick();
        assertEquals(0, reported[0]);
        // The earlier read emptied the started queue, so null here means this tap started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
