package com.evvomex.search;

import static com.evvomex.search.SearchTest.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.drarelia.android.R;
import com.evvomex.college.activity.CoursePlayTempActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import testing.AppRunner;
import testing.Backend;

/** A suggested keyword opens its page through the router, for an empty box too. */
@RunWith(AppRunner.class)
public class SearchKeywordTest {

    @Test
    public void suggestedKeywordOpensItsPageForEmptyOrMatchingInput() {
        Activity search = openSearch();
        Backend.until(() -> ((EditText) search.findViewById(R.id.search_view)).getHint() != null);
        search(search, "");
        assertEquals("102", nextStarted().getStringExtra("id"));
        assertEquals(View.GONE, search.findViewById(R.id.title_history).getVisibility());
        search(search, "写作入门");
        Intent course = nextStarted();
        assertEquals(CoursePlayTempActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("102", course.getStringExtra("id"));
        assertEquals(View.GONE, search.findViewById(R.id.search_result).getVisibility());
    }
}
