/*
 * Runs PlayerView in a Robolectric activity, with the player factory set to report media of 120
 * 000 ms, and moves the main looper's clock to make playback advance. The tests that play set the
 * active network first, since the view decides from it whether to play at once or show the mobile
 * tip. The tests cover playback and the controls, the mobile-network tip, and the switch between
 * full screen and small size.
 */
package com.evvomex.libplayer.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.evvomex.libplayer.R;
import com.evvomex.libplayer.control.ControlView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import app.common.player.config.network.TipConfig;

/**
 * Runs with a plain Application instead of the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerViewTest {

    private static final String URL = "https://cdn.example.com/course/section-1.mp4";

    private AppCompatActivity activity;
    private PlayerView playerView;

    @Before
    public void setUp() {
        // The audio cover's endless spin would otherwise move the clock on each idle.
        ValueAnimator.setDurationScale(0);
        // Reset so the mobile tip can show; the second test later expects it to be set.
        TipConfig.INSTANCE.setTipDismissed(false);
        // Shows as "02:00" below, since 120 000 ms is two minutes.
        AliPlayerFactory.setMediaDurationForTest(120_000);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        playerView = new PlayerView(activity);
        // The view is built with the activity, whose requested orientation the full-screen test
        // reads.
        activity.setContentView(playerView);
    }

    @After
    public void tearDown() {
        // Undoes both static settings so they do not carry into other test classes.
        AliPlayerFactory.setMediaDurationForTest(0);
        ValueAnimator.setDurationScale(1);
    }

    private void onNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connection reads as connected, with the given type and subtype 0.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void runFor(long millis) {
        // Advances the clock and runs every task that falls due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsASourceAndTheControlsFollowAndDriveIt() {
        onNetwork(ConnectivityManager.TYPE_WIFI);
        playerView.setSource(URL);
        // Lets the main looper run what setSource posted before the state is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Prepared on the main looper, then started: the controls show it and the duration.
        assertEquals(URL, playerView.getUrlSource().getUri());
        assertEquals(IPlayer.started, playerView.getPlayerState());
        CheckBox play = playerView.getControlView().findViewById(R.id.is_play);
        assertTrue(play.isChecked());
        assertEquals("02:00", ((TextView) playerView.getControlView().findViewById(R.id.tv_time_all)).getText().toString());
        assertEquals(View.GONE, playerView.getCoverLayout().getVisibility());

        // The player reports its position as the clock runs; the seek bar and the elapsed time follow.
        runFor(3_000);
        ControlView controls = playerView.getControlView();
        SeekBar seekBar = controls.findViewById(R.id.seek_bar);
        int position = controls.getVideoPosition();
        assertTrue(position > 2_000 && position <= 3_000);
        assertEquals(position, seekBar.getProgress());
        // This holds only under 10 s: e.g. 2 500 ms gives "00:02".
        assertEquals("00:0" + position / 1000, ((TextView) controls.findViewById(R.id.tv_time_playing)).getText().toString());

        // A drag of the seek bar seeks the player when the finger is lifted.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        // The seek bar's progress is in milliseconds, like the player's position.
        seekBar.setProgress(60_000);
        drag.onStopTrackingTouch(seekBar);
        assertEquals(60_000, playerView.getCurrentPosition());

        // At double speed two seconds on the clock move the position on by more than two.
        controls.<RadioGroup>findViewById(R.id.alivc_rg_speed).check(R.id.rb_speed_twice);
        runFor(2_000);
        // From 60 000, two seconds at normal speed would reach at most 62 000.
        assertTrue(playerView.getCurrentPosition() > 62_000);

        // The play box pauses; the position then stands still.
        play.performClick();
        assertEquals(IPlayer.paused, playerView.getPlayerState());
        long paused = playerView.getCurrentPosition();
        runFor(2_000);
        assertEquals(paused, playerView.getCurrentPosition());

        // Destroyed with its page, the view stops watching the network.
        app.player.ext.PlayerViewKtKt.onDestroy(playerView);
        // Checks every receiver on the application, so a watchdog left registered by any view
        // would fail the test.
        assertFalse(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)));
    }

    @Test
    public void onAMobileNetworkItWaitsForTheUserBeforePlaying() {
        onNetwork(ConnectivityManager.TYPE_MOBILE);
        playerView.setSource(URL);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, playerView.getTipsView().getVisibility());
        assertFalse(playerView.getPlayerState() == IPlayer.started);

        // The tip's button is found by its text anywhere under the tips view.
        clickText(playerView.getTipsView(), "继续播放");
        assertEquals(View.GONE, playerView.getTipsView().getVisibility());
        assertEquals(IPlayer.started, playerView.getPlayerState());
        // The choice is remembered in TipConfig, which is why setUp resets it.
        assertTrue(TipConfig.INSTANCE.getTipDismissed());
    }

    @Test
    public void fullScreenTakesTheWindowInLandscapeAndSmallGivesBackTheSize() {
        // Gives the view a fixed small height to come back to.
        playerView.setLayoutParams(new android.widget.FrameLayout.LayoutParams(1080, 607));
        View screenButton = playerView.getControlView().findViewById(R.id.btn_screen_large);

        screenButton.performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // -1 is MATCH_PARENT, so the player fills the window height.
        assertEquals(-1, playerView.getLayoutParams().height);

        screenButton.performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The small height of 607 comes back after a second click on the same button.
        assertEquals(607, playerView.getLayoutParams().height);
    }

    private static void clickText(View view, String text) {
        // contentEquals compares the characters, so a styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clickText(group.getChildAt(i), text);
            }
        }
    }
}
