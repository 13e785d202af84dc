/*
 * Binding for the blog search page: a SmartRefreshLayout in slot 0 and a RecyclerView found by id.
 * It binds no layout expressions, so executeBindings only clears the dirty mask. setVariable
 * passes BR.vm to setBlogVm and returns false for any other id.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.res.BR;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.search.R;
import com.evvomex.search.viewmodel.SearchBlogVm;

public class SearchBlogBinding extends AbstractSearchBlogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView takes slot 1 and the refresh layout slot 0, which gives the 2 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.recycler_view_blog, 1);
    }

    public long mDirtyFlags;

    public SearchBlogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            // Setting bit 2 makes hasPendingBindings return true until the next executeBindings
            // resets the mask to zero.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setBlogVm((SearchBlogVm) variable);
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
            // Resetting the mask is all it takes for hasPendingBindings to report false again.
            this.mDirtyFlags = 0L;
        }

    }

    public SearchBlogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[1], (SmartRefreshLayout)bindings[0]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1L;
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setBlogVm(@Nullable SearchBlogVm vm) {
    }

}
