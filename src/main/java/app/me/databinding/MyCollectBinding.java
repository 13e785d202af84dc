/*
 * Connects a collection list layout with a refresh layout and a recycler view to ViewDataBinding,
 * with no values bound. The view constructor maps the root and two views with ids into three
 * slots. The array constructor passes the recycler view and refresh layout to
 * RefreshListBaseBinding2 and then calls invalidateAll, and executeBindings only clears the
 * pending flag.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.me.R;

import com.evvomex.res.BR;

public class MyCollectBinding extends RefreshListBaseBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the refresh layout and slot 2 the recycler view; slot 0 is the tagged root
        // container.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;

    public MyCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending flag, so hasPendingBindings is true until executeBindings clears
            // it.
            dirtyFlags = 2;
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
        // Returns true only for the viewModel id and false for any other.
        if (BR.viewModel == variableId) {
            setViewModel((com.evvomex.me.viewmodel.MyCollectVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    /**
     * This is not an override, since RefreshListBaseBinding2 declares no view model setter; it is
     * reached through setVariable.
     */
    public void setViewModel(@Nullable com.evvomex.me.viewmodel.MyCollectVm viewModel) {
        // nothing in this layout is bound to the view model
    }

    public MyCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
