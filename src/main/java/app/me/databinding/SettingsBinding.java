/*
 * Binds the settings screen to a SettingModel and to the global login state. The model exposes
 * three LiveData values, which executeBindings registers as observed fields 0 to 2. Each emission
 * sets its own dirty bit (0x1, 0x2, 0x4) through onFieldChange, setSettingModel sets 0x8 and
 * invalidateAll sets 0x10. Each view is rewritten only when a bit it depends on is set, and
 * statusView's visibility depends only on 0x10, so the login state is read from UserManager only
 * on a full invalidation.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.config2.UserManager;
import com.evvomex.res.BR;
import com.evvomex.me.R;
import com.evvomex.me.viewmodel.SettingModel;

public class SettingsBinding extends SettingsBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seven rows have ids only, filling slots 5 to 11 after the five tagged views.
        sViewsWithIds.put(R.id.btn_account_manager, 5);
        sViewsWithIds.put(R.id.btn_notification_manager, 6);
        sViewsWithIds.put(R.id.btn_clean_memory, 7);
        sViewsWithIds.put(R.id.btn_new_version, 8);
        sViewsWithIds.put(R.id.btn_service_police, 9);
        sViewsWithIds.put(R.id.btn_privacy_policy, 10);
        sViewsWithIds.put(R.id.btn_about_us, 11);
    }
    // views
    public final LinearLayout rootLayout;
    public final TextView accountNameText;
    public final TextView cacheText;
    public final TextView updateHintText;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots in total: 0 to 4 are tagged views and 5 to 11 are the id-only rows.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots, one for each LiveData read in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // statusView comes from slot 4 and is stored by the parent constructor, so its tag is
        // cleared here after super returns.
        this.statusView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountNameText = (android.widget.TextView) bindings[1];
        this.accountNameText.setTag(null);
        this.cacheText = (android.widget.TextView) bindings[2];
        this.cacheText.setTag(null);
        this.updateHintText = (android.widget.TextView) bindings[3];
        this.updateHintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the initial -1 with 0x10 alone, the bit that every group
                // mask below includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.settingModel == variableId) {
            setSettingModel((SettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingModel(SettingModel settingModel) {
        this.mSettingModel = settingModel;
        synchronized(this) {
            // Makes all three LiveData groups re-read and re-register, because masks 0x19, 0x1a
            // and 0x1c each include 0x8, but leaves statusView alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.settingModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots used in executeBindings;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onAccountNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onUpdateFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onCacheChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onAccountNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> AccountName, int fieldId) {
        // Only BR._all marks the field dirty; any other id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUpdateFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UpdateFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCacheChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Cache, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // settingModel
        SettingModel settingModel = mSettingModel;
        // settingModel.getAccountName()
        LiveData<java.lang.String> settingModelGetAccountName = null;
        // settingModel.getAccountName().getValue()
        java.lang.String settingModelGetAccountNameValue = null;
        // settingModel.getUpdateAvailable()
        LiveData<java.lang.Boolean> settingModelGetUpdateAvailable = null;
        boolean settingModelGetUpdateAvailableValueBooleanTrue = false;
        java.lang.String updateHintTextText = null;
        // settingModel.getCacheSize()
        LiveData<java.lang.String> settingModelGetCacheSize = null;
        // settingModel.getCacheSize().getValue()
        java.lang.String settingModelGetCacheSizeValue = null;
        boolean inflateUtilsGetLoginStatusView = false;
        int statusViewVisibility = 0;

        // Example: on the first pass 0x10 is set, so a logged-in user gets VISIBLE and a
        // logged-out user gets GONE; later model or LiveData changes skip this read.
        if ((dirtyFlags & 0x10L) != 0) {

                    // read UserManager.isLoggedIn()
                    inflateUtilsGetLoginStatusView = UserManager.INSTANCE.isLoggedIn();
                if((dirtyFlags & 0x10L) != 0) {
                    if(inflateUtilsGetLoginStatusView) {
                            // 0x40 and 0x20 only record the branch in the local copy; nothing
                            // later reads them.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read UserManager.isLoggedIn() ? View.VISIBLE : View.GONE
                    statusViewVisibility = (inflateUtilsGetLoginStatusView) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // 0x1f is the union of all five real bits; the three nested checks choose which LiveData
        // to reload.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x08 | 0x01: a full invalidate, a new model, or an emission on field
            // 0.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (settingModel != null) {
                        // read settingModel.getAccountName()
                        settingModelGetAccountName = settingModel.getVersionName();
                    }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // model returns, or removes it when that is null.
                updateLiveDataRegistration(0, settingModelGetAccountName);

                    if (settingModelGetAccountName != null) {
                        // read settingModel.getAccountName().getValue()
                        settingModelGetAccountNameValue = settingModelGetAccountName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (settingModel != null) {
                        // read settingModel.getUpdateAvailable()
                        settingModelGetUpdateAvailable = settingModel.getUpdateAvailable();
                    }
                updateLiveDataRegistration(1, settingModelGetUpdateAvailable);

                        // read settingModel.getUpdateAvailable().getValue() == Boolean.TRUE
                        settingModelGetUpdateAvailableValueBooleanTrue = ((settingModelGetUpdateAvailable != null) ? settingModelGetUpdateAvailable.getValue() : null) == java.lang.Boolean.TRUE;
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(settingModelGetUpdateAvailableValueBooleanTrue) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }

                    // True picks the first fixed string; anything else picks the second.
                    updateHintTextText = (settingModelGetUpdateAvailableValueBooleanTrue) ? "发现新版本" : "已是最新版本";
            }
            // 0x1c = 0x10 | 0x08 | 0x04, so a cache emission alone (0x4) reloads only the cache
            // text.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (settingModel != null) {
                        // read settingModel.getCacheSize()
                        settingModelGetCacheSize = settingModel.getCacheSize();
                    }
                updateLiveDataRegistration(2, settingModelGetCacheSize);

                    if (settingModelGetCacheSize != null) {
                        // read settingModel.getCacheSize().getValue()
                        settingModelGetCacheSizeValue = settingModelGetCacheSize.getValue();
                    }
            }
        }

        // Each write uses the same mask that computed its value, so a view only receives a value
        // computed in this pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.statusView.setVisibility(statusViewVisibility);
        }
        // Example: an emission on field 0 sets 0x1; 0x1 & 0x19 is nonzero while 0x1 & 0x1a and 0x1
        // & 0x1c are zero, so only accountNameText is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.accountNameText, settingModelGetAccountNameValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.cacheText, settingModelGetCacheSizeValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.updateHintText, updateHintTextText);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1;

}
