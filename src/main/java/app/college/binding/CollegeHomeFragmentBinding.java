/*
 * Binds the college home fragment layout, which has no bound expressions. The constructor maps a
 * status bar view, a SmartRefreshLayout (R.id.refresh) and a RecyclerView (R.id.college_recycler),
 * and hands the last two to the base class. setVariable accepts the vm id and passes the value to
 * setVm. A binding pass only clears the pending flags that invalidateAll set, so
 * hasPendingBindings turns false after the first executeBindings.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.base.view.statusbarheight.StatusHeightView;
import com.evvomex.college.R;
import com.evvomex.res.BR;
import androidx.databinding.DataBindingComponent;

public class CollegeHomeFragmentBinding extends CollegeHomeListBaseBinding2 {
    // views
    public final StatusHeightView statusBar;
    /**
     * Starts at -1 and is set to the full-rebind bit 0x2 by invalidateAll during construction.
     */
    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The ids for the refresh layout and the recycler give them slots 1 and 2 of the
        // three-slot bindings array; the status bar takes slot 0.
        viewsWithIds.put(R.id.refresh, 1);
        viewsWithIds.put(R.id.college_recycler, 2);
    }


    public CollegeHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public CollegeHomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2],
                (SmartRefreshLayout) bindings[1]);
        this.statusBar = (com.evvomex.base.view.statusbarheight.StatusHeightView) bindings[0];
        this.statusBar.setTag(null);
        setRootTag(root);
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
    }

    @Override
    public void executeBindings() {
        // No data is written to any view here; clearing the flags is what ends the pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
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
}
