/*
 * Binds the account manager layout. The constructor takes the root and the write-off button from
 * the inflated tree, then calls invalidateAll to mark everything dirty and request a rebind.
 * dirtyFlags, guarded by synchronized(this), is the only binding state. executeBindings just
 * clears it because it reads no variable, and setVariable accepts only BR.viewModel.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import com.evvomex.me.R;
import com.evvomex.me.viewmodel.AccountManagerVm;

public class AccountManagerBindingImpl extends AccountManagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the write-off button id to slot 1 of the bindings array; slot 0, the root, is found
     * through its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.btn_write_off, 1);
    }

    public AccountManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AccountManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than OR-ing it, so any earlier bits are replaced by the single
            // invalidate-all bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(AccountManagerVm Variable) {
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
        // Any other id returns false; a value of another type makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AccountManagerVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
