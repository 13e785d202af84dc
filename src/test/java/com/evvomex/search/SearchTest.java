package com.evvomex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import java.util.concurrent.TimeUnit;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.drarelia.android.R;
import com.evvomex.search.activity.SearchHomeActivity;
import com.evvomex.study.MainActivity;
import com.evvomex.college.activity.CoursePlayTempActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class SearchTest {

    /** The activity the app started last (ARouter starts from the application), once it is started. */
    static Intent nextStarted() {
        Backend.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Activity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search_title).performClick();
        Intent next = nextStarted();
        assertEquals(SearchHomeActivity.class.getName(), next.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(SearchHomeActivity.class, next).setup().get();
        Backend.until(() -> Backend.texts(search).contains("读书"));
        return search;
    }

    static void search(Activity search, String word) {
        EditText box = search.findViewById(R.id.search_view);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static void click(Activity a, int list, int position, int view) {
        RecyclerView rv = a.findViewById(list);
        Backend.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        (view == 0 ? item : item.findViewById(view)).performClick();
    }

    @Test
    public void keywordFromHomeSearchBarFindsCoursesAndIsKeptInHistory() {
        Activity search = openSearch();
        EditText box = search.findViewById(R.id.search_view);
        Backend.until(() -> "搜索：写作入门".contentEquals(box.getHint()));
        search(search, "写作");
        Backend.until(() -> Backend.texts(search).contains("周老师"));
        assertTrue(Backend.texts(search).contains("写作</red>入门"));
        box.setText("");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Backend.until(() -> search.findViewById(R.id.search_tag).getVisibility() == View.VISIBLE);
        assertTrue(Backend.texts(search.findViewById(R.id.recycler_view_search_history)).contains("写作"));
    }
}
