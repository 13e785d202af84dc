/*
 * Concrete binding for the course list layout. mapBindings collects the root LinearLayout and the
 * recycler view into a two-slot array, and the second constructor wires them. Dirty flags track
 * whether a rebind is pending. Setting the vm variable is accepted but changes no view, so
 * executeBindings only clears the flags.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.college.R;
import com.evvomex.college.viewmodel.CourseMyVm;

import com.evvomex.res.BR;

public class CourseListBindingImpl extends CourseListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;

    static {
        // Registers the recycler_view id so mapBindings stores that view at index 1 of the
        // bindings array.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public CourseListBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CourseListBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered (count 0), which matches onFieldChange
        // returning false.
        super(dataBindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 marks a full rebind; hasPendingBindings reports true until
            // executeBindings resets the flags to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.vm == variableId) {
            setVm((CourseMyVm) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns without storing the view model, yet setVariable still reports the vm id as handled.
     */
    public void setVm(CourseMyVm Vm) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
