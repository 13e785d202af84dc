/*
 * Binds the SMS-login layout: a root LinearLayout, phone and code EditTexts, an SmsCodeButton and
 * a login TextView. The static block assigns et_phone, et_sms, btn_sms and btn_login to slots 1 to
 * 4, and mapBindings returns five slots with the root at 0. The base constructor wants login, code
 * button, phone, code, so it receives slots 4, 3, 1 and 2 in that order. No variables exist, so
 * binding work is only the dirty flag being set and cleared.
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

import androidx.databinding.DataBindingComponent;

public class SmsLoginBinding extends SmsLoginBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_sms, 2);
        sViewsWithIds.put(R.id.btn_sms, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
    }
    // views
    public final LinearLayout smsRootLayout;
    /**
     * -1 before construction; invalidateAll sets 1, executeBindings sets 0, and hasPendingBindings
     * returns true for any non-zero value.
     */
    public long mDirtyFlags = -1L;

    public SmsLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SmsLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (SmsCodeButton) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            );
        this.smsRootLayout = (LinearLayout) bindings[0];
        this.smsRootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the root is tagged, so the first frame schedules a rebind that clears
        // the dirty flag.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
