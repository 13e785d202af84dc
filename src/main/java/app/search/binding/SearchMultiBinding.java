/*
 * Binding for the combined search results layout: a LinearLayout root holding a SmartRefreshLayout
 * and a RecyclerView found by id. It binds no expressions, so executeBindings only resets the
 * dirty mask. setVariable forwards BR.vm to setMultiVm and returns false for any other id.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.res.BR;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.search.R;
import com.evvomex.search.viewmodel.SearchMutliVm;

/**
 * 搜索首页的综合搜索
 */
public class SearchMultiBinding extends AbstractSearchMultiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh layout is slot 1 and the RecyclerView slot 2, with the root at slot 0, which
        // is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public long mDirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;

    public SearchMultiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 stays set, and hasPendingBindings stays true, until executeBindings clears the
            // mask.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setMultiVm((SearchMutliVm)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    public SearchMultiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slots are passed in the base constructor's order, RecyclerView first, so slot 2 comes
        // before slot 1 here.
        super(bindingComponent, root, 0, (RecyclerView)bindings[2], (SmartRefreshLayout)bindings[1]);
        // -1 marks everything dirty until invalidateAll below sets the mask to 2.
        this.mDirtyFlags = -1L;

        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setMultiVm(@Nullable SearchMutliVm vm) {
    }

}
