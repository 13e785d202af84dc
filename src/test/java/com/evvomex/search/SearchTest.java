/*
 * Drives the search screen that opens from MainActivity's search bar. openSearch waits for the hot
 * tag 读书 and the box's hint, search types a word and fires the search action, and click taps a
 * RecyclerView row or a view inside it. The tests cover the combined result tab and the course and
 * file tabs, which appear only for more than two matches. They also cover the date and circle
 * filters, the history list and its clearing, and suggested keywords that open a course page
 * directly.
 */
package com.evvomex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import java.util.concurrent.TimeUnit;
import com.drarelia.android.R;
import com.evvomex.college.activity.CoursePlayTempActivity;
import com.evvomex.search.activity.SearchHomeActivity;
import com.evvomex.study.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import testing.AppRunner;
import testing.Backend;

/** Search from the home bar: keywords with the result tabs, hot tags, filters, history and suggested keywords. */
@RunWith(AppRunner.class)
public class SearchTest {

    static Activity openSearch() {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.search_title).performClick();
        Activity search = Backend.open(SearchHomeActivity.class);
        // A test types only once both the hot tags and the box's hint are shown, so its search
        // starts from a loaded screen.
        Backend.until(() -> Backend.texts(search).contains("读书") && ((EditText) search.findViewById(R.id.search_view)).getHint() != null);
        return search;
    }

    static void search(Activity search, String word) {
        EditText box = search.findViewById(R.id.search_view);
        box.setText(word);
        // onEditorAction with IME_ACTION_SEARCH runs the box's editor-action listener as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * position is an adapter position; a view of 0 clicks the row itself, any other value is the
     * id of a view inside the row.
     */
    static void click(Activity a, int list, int position, int view) {
        RecyclerView rv = a.findViewById(list);
        // A row has a view holder only once it is laid out, so the condition waits for one.
        Backend.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        (view == 0 ? item : item.findViewById(view)).performClick();
    }

    @Test
    public void keywordFindsCoursesOnTheCombinedTabAndIsKeptInHistory() {
        Activity search = openSearch();
        search(search, "写作");
        Backend.until(() -> Backend.texts(search).contains("周老师"));
        assertTrue(Backend.texts(search.findViewById(R.id.fragment_multi_search_result)).contains("写作</red>入门"));
        assertTrue(((RadioButton) search.findViewById(R.id.radio_all)).isChecked());
        // With no more than two matching courses, the course tab stays hidden and only the
        // combined tab shows.
        assertEquals(View.GONE, search.findViewById(R.id.radio_course).getVisibility());
        ((EditText) search.findViewById(R.id.search_view)).setText("");
        // Clearing the box is what brings back the tag view. Advancing the main looper by 500 ms
        // runs messages posted with a delay after the text change.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Backend.until(() -> search.findViewById(R.id.search_tag).getVisibility() == View.VISIBLE);
        // The keyword searched above is now listed in the history.
        assertTrue(Backend.texts(search.findViewById(R.id.recycler_view_search_history)).contains("写作"));
    }

    @Test
    public void hotTagAndFiltersNarrowTheSearchAndHistoryClears() {
        Activity search = openSearch();
        // Tapping the first hot tag fills the box with # 读书 and searches it, which shows the post
        // 本周共读《活着》.
        click(search, R.id.recycler_view_tag_hot, 0, 0);
        assertEquals("# 读书", ((EditText) search.findViewById(R.id.search_view)).getText().toString());
        Backend.until(() -> Backend.texts(search).contains("本周共读《活着》"));

        search(search, "写作");
        Backend.until(() -> Backend.texts(search).contains("入门"));
        search.findViewById(R.id.btn_show_filter).performClick();
        // Picks the first date and the first circle in the filter panel before applying them.
        click(search, R.id.recycler_view_date, 0, R.id.radio_date);
        click(search, R.id.recycler_view_circle, 0, R.id.radio_circle);
        search.findViewById(R.id.btn_search_filter_sure).performClick();
        // The filter button counts the chosen filters: two choices give 筛选(2).
        assertEquals("筛选(2)", ((CheckBox) search.findViewById(R.id.btn_show_filter)).getText().toString());
        // With both filters applied, the keyword's earlier result no longer shows.
        Backend.until(() -> !Backend.texts(search).contains("入门"));

        RecyclerView history = search.findViewById(R.id.recycler_view_search_history);
        // After the tag search and the keyword search, the history holds a single entry.
        assertEquals(1, history.getAdapter().getItemCount());
        search.findViewById(R.id.title_history).performClick();
        // Clicking the history title asks for confirmation in a dialog; btn_right confirms, which
        // empties the list and hides it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(View.GONE, history.getVisibility());
    }

    /** A suggested keyword opens its page through the router, for an empty box too. */
    @Test
    public void suggestedKeywordOpensItsPageForEmptyOrMatchingInput() {
        Activity search = openSearch();
        // Even an empty search starts the suggested keyword's page, for id 102, and the history
        // title stays hidden.
        search(search, "");
        assertEquals("102", Backend.nextStarted().getStringExtra("id"));
        assertEquals(View.GONE, search.findViewById(R.id.title_history).getVisibility());
        // Typing the suggested keyword itself starts CoursePlayTempActivity for 102, and the
        // result view stays hidden.
        search(search, "写作入门");
        Intent course = Backend.nextStarted();
        assertEquals(CoursePlayTempActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("102", course.getStringExtra("id"));
        assertEquals(View.GONE, search.findViewById(R.id.search_result).getVisibility());
    }

    @Test
    public void moreThanTwoCoursesOrFilesOpenTheirTabWithAllOfThem() {
        Activity search = openSearch();
        // 读 matches three courses, more than the combined tab shows.
        search(search, "读");
        RadioButton course = search.findViewById(R.id.radio_course);
        // The course tab turns visible only once the results hold more than two courses.
        Backend.until(() -> course.getVisibility() == View.VISIBLE);
        assertFalse(Backend.texts(search).contains("笔记精讲")); // the combined tab previews two
        course.performClick();
        RecyclerView courses = search.findViewById(R.id.fragment_course_search_result).findViewById(R.id.recycler_view);
        // The course tab's own list holds all three courses, and the combined fragment is hidden
        // while that tab shows.
        Backend.until(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, search.findViewById(R.id.fragment_multi_search_result).getVisibility());

        // 书单 likewise matches three files, so the file tab appears and lists all of them.
        search(search, "书单");
        RadioButton file = search.findViewById(R.id.radio_file);
        Backend.until(() -> file.getVisibility() == View.VISIBLE);
        file.performClick();
        RecyclerView files = search.findViewById(R.id.fragment_file_search_result).findViewById(R.id.recycler_view);
        Backend.until(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 3);
    }
}
