/*
 * Concrete binding for the refresh-list layout. The constructor locates the views, clears the
 * refresh layout's tag and schedules a first rebind. Later rebinds only reset the dirty flags,
 * because no expression in this binding writes a value to a view.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.AllTopicModel;

import com.evvomex.res.BR;

public class AllTopicBindingImpl extends AllTopicBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers the recycler view's id at slot 1, so mapBindings stores it in bindings[1];
        // slot 0 holds the tagged root refresh layout.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    // dirty bits: 0x1 view model, 0x2 all bindings
    public long mDirtyFlags = -1L;

    public AllTopicBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AllTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with flag 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag counts as pending, so this stays true until executeBindings sets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false so the caller
        // knows it was not handled.
        if (BR.viewModel == variableId) {
            setModel((AllTopicModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(AllTopicModel Model) {
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
