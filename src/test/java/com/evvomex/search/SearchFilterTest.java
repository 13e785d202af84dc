package com.evvomex.search;

import static com.evvomex.search.SearchTest.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import com.drarelia.android.R;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import testing.AppRunner;
import testing.Backend;

/** A hot tag searches by tag; filters narrow a search; history clears after asking. */
@RunWith(AppRunner.class)
public class SearchFilterTest {

    @Test
    public void hotTagAndFiltersNarrowTheSearchAndHistoryClears() {
        Activity search = openSearch();
        click(search, R.id.recycler_view_tag_hot, 0, 0);
        assertEquals("# 读书", ((EditText) search.findViewById(R.id.search_view)).getText().toString());
        Backend.until(() -> search.findViewById(R.id.whole_empty_view).getVisibility() == View.VISIBLE);

        search(search, "写作");
        Backend.until(() -> Backend.texts(search).contains("入门"));
        search.findViewById(R.id.btn_show_filter).performClick();
        click(search, R.id.recycler_view_date, 0, R.id.radio_date);
        click(search, R.id.recycler_view_circle, 0, R.id.radio_circle);
        search.findViewById(R.id.btn_search_filter_sure).performClick();
        assertEquals("筛选(2)", ((CheckBox) search.findViewById(R.id.btn_show_filter)).getText().toString());
        Backend.until(() -> !Backend.texts(search).contains("入门"));

        RecyclerView history = search.findViewById(R.id.recycler_view_search_history);
        assertEquals(1, history.getAdapter().getItemCount());
        search.findViewById(R.id.title_history).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(View.GONE, history.getVisibility());
    }
}
