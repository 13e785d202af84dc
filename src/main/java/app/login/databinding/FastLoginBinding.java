/*
 * Binds the fast-login layout by mapping its root LinearLayout and two text buttons, and tracks
 * pending work with one dirty flag. The first constructor asks mapBindings for three views: slot 0
 * is the root, and slots 1 and 2 are the buttons registered in sViewsWithIds. The second
 * constructor passes the buttons to the base class and keeps the root. No variables or observed
 * fields exist, so setVariable reports every id as set and executeBindings only clears the flag.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.login.R;

import androidx.databinding.DataBindingComponent;

public class FastLoginBinding extends FastLoginBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_login_fast, 1);
        sViewsWithIds.put(R.id.btn_other_phone, 2);
    }
    // views
    public final LinearLayout rootLayout;
    /**
     * Starts at -1. The constructor's invalidateAll sets it to 1, executeBindings resets it to 0,
     * and only 0 makes hasPendingBindings return false.
     */
    public long mDirtyFlags = -1L;

    public FastLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FastLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
