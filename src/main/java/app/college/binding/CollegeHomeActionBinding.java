/*
 * Binds a single action button to a CollegeHomeVm. The constructor creates a PositionClickListener
 * with this binding as its callback, and the full-rebind pass attaches that listener to the
 * button. onItemClick then forwards a click to vm.onCourseUpdateClick. The vm is read at click
 * time, not during binding, so setVm only stores it and needs no view update. The root
 * LinearLayout from slot 0 is passed to the base class as container.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import app.ui.click.PositionClickListener;
import androidx.databinding.DataBindingComponent;

public class CollegeHomeActionBinding extends CollegeHomeBaseBinding2 implements PositionClickListener.OnItemClickCallback {
    // views
    public final android.widget.TextView button;
    public final android.view.View.OnClickListener clickListener;
    // bit 0: vm changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = null;

    public CollegeHomeActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public CollegeHomeActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[0]);
        this.button = (android.widget.TextView) bindings[1];
        this.button.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Created once per binding with this object as the callback and the value 1;
        // executeBindings reuses the same instance on every full rebind.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.evvomex.college.viewmodel.CollegeHomeVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(com.evvomex.college.viewmodel.CollegeHomeVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Raises bit 0 only; executeBindings does not act on that bit, and none is needed
            // because onItemClick reads this.vm directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the full-rebind bit attaches the listener, so it is set after construction or
        // invalidateAll, not after setVm.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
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
    public final void onItemClick(int position, View v) {
            boolean vmJavaLangObjectNull = false;
            com.evvomex.college.viewmodel.CollegeHomeVm vm = this.vm;

            // A click before setVm, or after setVm(null), is ignored by this null check.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.onCourseUpdateClick();
            }
    }
}
