/*
 * Binds a layout whose root is a StatusHeightView containing a refresh layout and a RecyclerView.
 * The constructor maps three views, hands the recycler and refresh views to CircleHomeBinding2 and
 * keeps the root. Its invalidateAll() call then sets the bit that hasPendingBindings() reports and
 * executeBindings() clears. setVariable routes BR.viewModel to setViewModel, and executeBindings()
 * writes no view values.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;

import com.evvomex.base.view.statusbarheight.StatusHeightView;
import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.CircleHomeVm;

public class CircleHomeItemBinding extends CircleHomeBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recycler_circle, 2);
    }

    // views
    public final StatusHeightView statusHeightView;
    // state variables
    public long mDirtyFlags = -1L;

    public CircleHomeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, refresh at 1 and recycler_circle at 2, as placed by
        // sViewsWithIds. The constructor below casts by these indices, so the map and the casts
        // must change together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CircleHomeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.statusHeightView = (com.evvomex.base.view.statusbarheight.StatusHeightView) bindings[0];
        this.statusHeightView.setTag(null);
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read. It returns true from construction until the first executeBindings() runs,
        // since invalidateAll() in the constructor leaves 0x2 set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the first-pass bit, which executeBindings() only clears.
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted; a value that is not a CircleHomeVm throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CircleHomeVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CircleHomeVm ViewModel) {

    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
