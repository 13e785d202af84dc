/*
 * Signs in as a member of circle 1, opens the circle's detail page, moves its ViewPager to the
 * second menu tab, and checks that the tab lists its own post and not the first tab's post.
 */
package com.evvomex.circle;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import androidx.viewpager.widget.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import testing.AppRunner;
import testing.Backend;

/** Job 31: a member reads the circle's posts tab by tab, as the circle's menus say. */
@RunWith(AppRunner.class)
public class CircleContentTest {

    @Test
    public void eachMenuTabListsItsPosts() {
        // Signs in with this phone number, which gives a user who is already a member, so
        // TempCircleActivity opens the detail page.
        CircleJoinTest.signIn("13800000002");
        Activity detail = CircleJoinTest.open("1");
        Backend.until(() -> Backend.texts(detail).contains("如何做读书笔记"));
        ViewPager pages = detail.findViewById(R.id.view_page);
        // Index 1 is the second menu tab. The first tab, at index 0, is where "如何做读书笔记" was shown.
        pages.setCurrentItem(1);
        Backend.until(() -> Backend.texts(pages, true).contains("本周共读"));
        assertFalse(Backend.texts(pages, true).contains("如何做读书笔记"));
    }
}
