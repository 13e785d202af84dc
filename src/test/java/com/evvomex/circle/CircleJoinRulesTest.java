/*
 * Checks what a signed-out visitor gets from the not-joined page's join button. A paid circle
 * starts LoginActivity, while a free circle shows the server's refusal as a toast and starts
 * nothing. The withText and notJoined helpers are package-wide tools: CircleJoinTest and
 * CircleManageTest use them to find a view by its text and to open a not-joined page that has
 * finished loading.
 */
package com.evvomex.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evvomex.circle.activity.CircleNotJoinActivity;
import com.evvomex.login.activity.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testing.AppRunner;
import testing.Backend;

/** Job 32's rules for a visitor: a paid circle's order asks to sign in first; the server refuses a free join. */
@RunWith(AppRunner.class)
public class CircleJoinRulesTest {

    /**
     * Searches depth first and returns the TextView whose text equals the given string exactly.
     * contentEquals compares characters, so styled CharSequence text also matches. The match is
     * the TextView itself, which may have no click listener, and null means the text was not
     * found.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The not-joined page of a circle, once the view that the circle's kind shows is shown. */
    static Activity notJoined(String circleId, int shownBy) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleNotJoinActivity.class).putExtra("id", circleId);
        Activity page = Robolectric.buildActivity(CircleNotJoinActivity.class, intent).setup().get();
        // The check waits for the view to be visible and also for it to hold text, because a view
        // can turn visible before the server's value is bound. shownBy is tv_date for paid circle
        // 2, tv_count for free circle 1 and tip_join_circle for VIP circle 3.
        Backend.until(() -> page.findViewById(shownBy).getVisibility() == View.VISIBLE
                && ((TextView) page.findViewById(shownBy)).getText().length() > 0);
        return page;
    }

    @Test
    public void joiningSignedOutLeadsToSignInOrIsRefused() {
        Activity paid = notJoined("2", R.id.tv_date);
        withText(paid.getWindow().getDecorView(), "立即加入").performClick();
        // Paid circle 2 sends a visitor to sign in before any order is made.
        assertEquals(LoginActivity.class.getName(), Backend.nextStarted().getComponent().getClassName());

        Activity free = notJoined("1", R.id.tv_count);
        withText(free.getWindow().getDecorView(), "立即加入").performClick();
        Backend.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity also removes the start it returns, so null here means the free
        // join started no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
