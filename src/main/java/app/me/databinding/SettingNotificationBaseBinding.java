/*
 * Abstract base for the notification settings layout. Its constructor takes the llCustom
 * container, the status and tip texts, the open-notification frame and three switches, in the
 * order SettingNotificationBindingImpl passes them.
 */
package app.me.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingNotificationBaseBinding extends ViewDataBinding {

    public SettingNotificationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
          LinearLayout llCustom, TextView notificationStatus, FrameLayout openNotification, TextView openTip, Switch swDisturb,
          Switch swPraise, Switch swRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
