/*
 * Binds the SMS-login layout that also takes a LoginVm variable. The view mapping matches the
 * plain SMS binding: slots 1 to 4 hold phone, code, code button and login, slot 0 is the root, and
 * the base receives slots 4, 3, 1, 2. setVariable sends the view-model id to setViewModel and
 * returns false for any other id. invalidateAll marks the dirty flag 2 and requests a rebind, and
 * executeBindings clears it to 0.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.base.view.SmsCodeButton;
import com.evvomex.login.R;
import com.evvomex.login.viewmodel.LoginVm;

import app.databinding.BindingVariables;
import androidx.databinding.DataBindingComponent;

public class SmsLoginViewModelBinding extends ViewModelBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_sms, 2);
        sViewsWithIds.put(R.id.btn_sms, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
    }
    // views
    public final LinearLayout smsViewModelRootLayout;
    public long mDirtyFlags = -1L;

    public SmsLoginViewModelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SmsLoginViewModelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (SmsCodeButton) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            );
        this.smsViewModelRootLayout = (LinearLayout) bindings[0];
        this.smsViewModelRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Only the id in BindingVariables.viewModel (38) matches. Any other id returns false, so
        // the caller learns this binding has no such variable. A matching value is cast to
        // LoginVm, so another type throws ClassCastException.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((LoginVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LoginVm viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than the 1 of the other bindings; hasPendingBindings checks only for
            // non-zero, so either value means pending.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
