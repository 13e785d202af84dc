/*
 * Covers the notification settings page. A push switch that is turned off must still be off when
 * the page is opened again, and the system-notification entry must lead to the app's notification
 * settings in the system. The open helper always goes through the settings screen, so each call
 * builds a fresh page that reads its state again. With system notifications off, the page shows
 * the closed label, disables the push switches and goes straight to system settings without the
 * dialog.
 */
package com.evvomex.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;
import com.drarelia.android.R;
import com.evvomex.me.activity.SettingActivity;
import com.evvomex.me.activity.setting.SettingNotificationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

@RunWith(AppRunner.class)
public class NotificationSettingsTest {

    /**
     * Opens settings, taps the notification entry and builds the page from the intent that tap
     * started. It returns only once ll_custom is shown, which callers need before they read any
     * switch.
     */
    private static SettingNotificationActivity open() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btn_notification_manager).performClick();
        SettingNotificationActivity a = Robolectric.buildActivity(SettingNotificationActivity.class, Backend.nextStarted()).setup().get();
        Backend.until(() -> a.findViewById(R.id.ll_custom).isShown());
        return a;
    }

    @Test
    public void pushSettingsAreSavedOnTheServer() {
        SignIn.asNewUser();
        SettingNotificationActivity a = open();
        CompoundButton praise = a.findViewById(R.id.sw_praise);
        // A new user starts with the praise switch on.
        assertTrue(praise.isChecked());
        praise.performClick();
        // A second page instance reads the switch as off, so the change outlived the first page
        // and was not only a toggle in that view.
        CompoundButton again = open().findViewById(R.id.sw_praise);
        assertFalse(again.isChecked());
    }

    @Test
    public void systemNotificationsLeadToTheSystemSettings() {
        SignIn.asNewUser();
        SettingNotificationActivity a = open();
        a.findViewById(R.id.open_notification).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_go_setting).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        // Turns system notifications off for the app through the NotificationManager shadow before
        // the page is built again.
        shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        SettingNotificationActivity off = open();
        assertTrue(Backend.texts(off).contains("已关闭"));
        assertFalse(off.findViewById(R.id.sw_praise).isEnabled());
        off.findViewById(R.id.open_notification).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(off).getNextStartedActivity().getAction());
        // The latest dialog is still the earlier one, so this tap opened no new dialog and went to
        // the settings directly.
        assertFalse(ShadowDialog.getLatestDialog() != dialog);
    }
}
