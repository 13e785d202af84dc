/*
 * Connects the notification settings screen to data binding. The static block maps seven view ids
 * to slots 1 to 7 of an eight-slot array, with slot 0 for the root. The second constructor hands
 * those views to the base in its parameter order, clears the root tag and calls invalidateAll so a
 * rebind is queued. The only binding state is dirtyFlags under synchronized(this): invalidateAll
 * sets 0x2, executeBindings zeroes it, and setVariable accepts only BR.viewModel.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import com.evvomex.me.R;
import com.evvomex.me.viewmodel.SettingNotificationVm;

public class SettingNotificationBindingImpl extends SettingNotificationBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public SettingNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 8 must exceed the highest id-mapped slot, 7, or mapBindings has no place
        // for sw_disturb.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    static {
        SparseIntArray sparseIntArray = sViewsWithIds;
        sparseIntArray.put(R.id.open_notification, 1);
        sparseIntArray.put(R.id.open_tip, 2);
        sparseIntArray.put(R.id.notification_status, 3);
        sparseIntArray.put(R.id.ll_custom, 4);
        sparseIntArray.put(R.id.sw_recommend, 5);
        sparseIntArray.put(R.id.sw_praise, 6);
        sparseIntArray.put(R.id.sw_disturb, 7);
    }

    public SettingNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[2]
                , (Switch) bindings[7]
                , (Switch) bindings[6]
                , (Switch) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a change to react to.
        return false;
    }

    public void setViewModel(SettingNotificationVm Variable) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingNotificationVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
