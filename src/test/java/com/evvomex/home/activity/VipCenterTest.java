/*
 * Opens the member center through the router and waits for its icon modules and its 8 VIP posts.
 * It checks that the oldest post opens the video player with id 503. It also checks that both the
 * first icon and the title bar's action open VipRenewActivity.
 */
package com.evvomex.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.navigator.NavigatorRouter;
import com.evvomex.common.activity.SingleVideoPlayActivity;
import com.evvomex.home.R;
import com.evvomex.me.activity.VipRenewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class VipCenterTest {

    @Test
    public void memberCenterShowsIconsVipPostsAndStateAndOpensWhatTheyName() {
        // The member center route takes no parameters, so the query is empty.
        assertTrue(NavigatorRouter.INSTANCE.navigate("navigator://vc/memberCenter", ""));
        VipCenterActivity center = Backend.open(VipCenterActivity.class);
        RecyclerView posts = center.findViewById(R.id.recycler_view_recent);
        // Both the icon modules and the posts load asynchronously; the run waits until the icons'
        // text and all 8 posts are present.
        Backend.until(() -> Backend.texts(center).contains("会员券") && posts.getAdapter().getItemCount() == 8);
        posts.scrollToPosition(7); // the oldest VIP post, the VIP circle's video
        Backend.until(() -> Backend.texts(center).contains("共读直播回放"));
        posts.findViewHolderForAdapterPosition(7).itemView.performClick();
        Intent video = Backend.nextStarted();
        assertEquals(SingleVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("503", video.getStringExtra("id"));
        ((RecyclerView) center.findViewById(R.id.recycler_view_modules)).getChildAt(0).performClick();
        assertEquals(VipRenewActivity.class.getName(), Backend.nextStarted().getComponent().getClassName());
        // The action is found as the sixth child of the title view's parent, so reordering that
        // layout's children changes which view this reads.
        TextView action = (TextView) ((android.view.ViewGroup) center.findViewById(R.id.title_view).getParent()).getChildAt(5);
        assertEquals("去开通", action.getText().toString()); // not a member
        action.performClick();
        assertEquals(VipRenewActivity.class.getName(), Backend.nextStarted().getComponent().getClassName());
    }
}
