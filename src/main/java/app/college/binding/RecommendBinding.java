/*
 * Holds the views of a recommendation list screen: a refresh layout and a recycler view under a
 * root LinearLayout. The refresh layout and recycler view are found by id into slots 1 and 2 and
 * passed to the base, and the root takes slot 0. The binding writes nothing to its views;
 * executeBindings only clears the pending flags.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.res.BR;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.college.R;
import com.evvomex.college.viewmodel.RecommendVm;

public class RecommendBinding extends RefreshBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * Starts at -1, so the binding reports pending work until the first executeBindings, the only
     * step that zeroes the flags.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        // Neither view carries a binding tag, so both are found by id into the three-slot array.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public RecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
        );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only makes hasPendingBindings return true and schedules a pass, and that pass
            // has nothing to write.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the vm id and reports it as handled, so a caller that sets vm gets true.
        if (BR.vm == variableId) {
            setVm((RecommendVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable RecommendVm viewModel) {
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the same lock that invalidateAll uses, so hasPendingBindings
        // returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
