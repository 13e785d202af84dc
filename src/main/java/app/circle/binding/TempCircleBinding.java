/*
 * Binds the temporary circle layout, which has a single mapped root view and no expressions. The
 * constructor maps the root, clears its tag and invalidates. Each bind pass only clears the dirty
 * flags, and setVariable accepts just the viewModel id.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.viewmodel.TempCircleVm;

import com.evvomex.res.BR;

public class TempCircleBinding extends CircleBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Slot 0, the only view collected by mapBindings.
     */
    public final View rootView;

    public long dirtyFlags = -1L;

    public TempCircleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 1 slot from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending flag, so hasPendingBindings returns true until the next pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted, cast to TempCircleVm; other ids return
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((TempCircleVm) viewModel);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass; no view is written.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    public TempCircleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0, so onFieldChange is never given a field to handle.
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public void setViewModel(TempCircleVm viewModel) {
    }
}
