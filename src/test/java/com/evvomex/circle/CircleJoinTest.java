/*
 * Tests joining circles. A free join leads through TempCircleActivity to the detail page, while
 * paid, VIP and renewal joins start OrderTempActivity with an orderType extra. The static helpers
 * let other circle tests sign in, tap a not-joined page's join button, and open a circle's detail
 * page through TempCircleActivity. CircleContentTest, CirclePostTest and CircleManageTest reuse
 * them.
 */
package com.evvomex.circle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import com.evvomex.circle.activity.CircleDetailActivity;
import com.evvomex.circle.activity.TempCircleActivity;
import com.evvomex.login.activity.LoginSmsActivity;
import com.evvomex.pay.activity.OrderTempActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

/** Job 32: joining a circle, free (the server makes a member) or by an order (paid or VIP circles). */
@RunWith(AppRunner.class)
public class CircleJoinTest {

    /**
     * A null phone creates a fresh user. Otherwise the user signs in by SMS with the given phone.
     */
    static void signIn(String phone) {
        if (phone == null) {
            SignIn.asNewUser();
        } else {
            SignIn.through(Robolectric.buildActivity(LoginSmsActivity.class).setup().get(), phone);
            // Removes the start that sign-in records, so the caller's next nextStarted sees only
            // its own screen.
            Backend.nextStarted();
        }
    }

    /**
     * Returns the Intent started by the join button; which screen it names depends on the circle's
     * kind and on who is signed in.
     */
    static Intent join(String circleId, int shownBy) {
        Activity page = CircleJoinRulesTest.notJoined(circleId, shownBy);
        CircleJoinRulesTest.withText(page.getWindow().getDecorView(), "立即加入").performClick();
        return Backend.nextStarted();
    }

    static Activity open(String circleId) {
        return open(new Intent(RuntimeEnvironment.getApplication(), TempCircleActivity.class).putExtra("id", circleId));
    }

    /**
     * Runs TempCircleActivity and asserts that it forwarded to CircleDetailActivity, which holds
     * only for a member, then builds that detail page from the forwarded Intent.
     */
    static Activity open(Intent temp) {
        Robolectric.buildActivity(TempCircleActivity.class, temp).setup();
        Intent detail = Backend.nextStarted();
        assertEquals(CircleDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(CircleDetailActivity.class, detail).setup().get();
    }

    @Test
    public void joiningAFreeCircleOpensItsContent() {
        signIn(null);
        Intent temp = join("1", R.id.tv_count);
        // A free join makes the user a member on the server, and the app then reopens the circle
        // through TempCircleActivity.
        assertEquals(TempCircleActivity.class.getName(), temp.getComponent().getClassName());
        Activity detail = open(temp);
        Backend.until(() -> Backend.texts(detail).contains("如何做读书笔记"));
    }

    @Test
    public void joiningAPaidOrVipCircleOpensItsOrder() {
        signIn(null);
        Intent paid = join("2", R.id.tv_date);
        assertEquals(OrderTempActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("2", paid.getStringExtra("id"));
        // Circle 2 is paid and orders with orderType "6". VIP circle 3 below gives "1".
        assertEquals("6", paid.getStringExtra("orderType"));
        Intent vip = join("3", R.id.tip_join_circle);
        assertEquals("1", vip.getStringExtra("orderType"));
    }

    @Test
    public void anExpiredMemberRenewsThroughTheRenewalOrder() {
        // The id returned by asNewUser names the user whose membership of circle 2 the test server
        // marks as expired.
        AppRunner.SERVER.expireMembership("2", SignIn.asNewUser());
        Activity detail = open("2");
        Backend.until(() -> Backend.texts(detail).contains("你购买本圈子的付费服务已过期1天"));
        detail.findViewById(R.id.btn_renew).performClick();
        Intent order = Backend.nextStarted();
        assertEquals(OrderTempActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2", order.getStringExtra("id"));
        // Renewing uses orderType "7", which differs from the "6" of a first purchase of the same
        // circle.
        assertEquals("7", order.getStringExtra("orderType"));
    }
}
