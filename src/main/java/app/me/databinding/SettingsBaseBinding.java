/*
 * Abstract base for the settings screen binding. It receives the screen's eight views from the
 * subclass constructor, keeps statusView as a field and holds the current SettingModel in
 * mSettingModel, which the subclass setter writes. Subclasses provide setSettingModel.
 */
package app.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.me.viewmodel.SettingModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    // views
    public final TextView statusView;
    // variables
    public SettingModel mSettingModel;

    public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnAboutUs
        , android.widget.TextView btnAccountManager
        , android.widget.LinearLayout btnCleanMemory
        , android.widget.TextView statusView
        , android.widget.LinearLayout btnNewVersion
        , android.widget.TextView btnNotificationManager
        , android.widget.TextView btnPrivacyPolicy
        , android.widget.TextView btnServicePolice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setSettingModel(SettingModel settingModel);
}
