/*
 * Holds the views of a circle list layout for the refresh-list base class: a root LinearLayout
 * with a SmartRefreshLayout and a RecyclerView found by id. It accepts a CircleListVm under the
 * BR.vm id. invalidateAll marks 0x2 and requests a rebind, and executeBindings resets the flags.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;

public class CircleListBinding extends AbstractRefreshListBinding {

    public final LinearLayout contentLayout;

    public CircleListBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root LinearLayout, and slots 1 and 2 come from
        // sparseIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                includes, sparseIds));
    }

    public CircleListBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Slot 2 (recycler_view_circle) and slot 1 (refresh) are passed in that order; swapping
        // them would make the casts fail.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.contentLayout = ((LinearLayout) bindings[0]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assigned, not ORed, so hasPendingBindings stays true until executeBindings
            // resets it to 0.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.evvomex.circle.viewmodel.CircleListVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(com.evvomex.circle.viewmodel.CircleListVm Vm) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * The value is all ones until the constructor's invalidateAll sets 0x2.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIds;

    static {
        includes = null;
        // Only the refresh layout and the RecyclerView are found by id, and no layouts are
        // included.
        sparseIds = new SparseIntArray();
        sparseIds.put(com.evvomex.circle.R.id.refresh, 1);
        sparseIds.put(com.evvomex.circle.R.id.recycler_view_circle, 2);
    }
}
