/*
 * Binds a layout whose root is a SmartRefreshLayout holding a RecyclerView, and passes both views
 * to AllTopicBindingBase. One dirty-bit field drives the cycle. invalidateAll() in the constructor
 * sets it, hasPendingBindings() reports it, and the rebind that requestRebind() schedules runs
 * executeBindings(), which clears it and writes no view values. An AllTopicModel can arrive
 * through setVariable under BR.viewModel.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;

import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.AllTopicModel;

public class CircleAllTopicBinding extends AllTopicBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_list, 1);
    }

    // state variables
    public long mDirtyFlags = -1L;

    public CircleAllTopicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at index 0 and the recycler_view_list view at index 1, as placed by
        // sViewsWithIds. The casts in the next constructor depend on these indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CircleAllTopicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        );
        // Clears the tag that mapBindings read to find the root; setRootTag then ties this binding
        // to the root view.
        this.smartRefresh.setTag(null);
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock the writers use, so a bit set on another thread is seen
     * here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only the first-pass bit. executeBindings() clears it without binding anything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.viewModel and returns false for any other id. A value that is not an
        // AllTopicModel fails the cast with ClassCastException, while null passes through.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setModel((AllTopicModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(AllTopicModel Model) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
