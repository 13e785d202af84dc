/*
 * Binds the home layout without observing any data. The constructor maps three views, keeps the
 * status-height view and requests one pass, and executeBindings() then only clears the dirty
 * flags. setVariable() accepts a view model, but setting it changes no view.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.base.view.statusbarheight.StatusHeightView;
import com.evvomex.home.R;
import com.evvomex.home.viewmodel.HomeModel;

import com.evvomex.res.BR;

public class HomeBindingImpl extends HomeBinding  {

    /**
     * A nonzero value means a pass is pending. The constructor's invalidateAll() overwrites this
     * starting value with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final StatusHeightView statusHeight;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The array has three slots, indices 0 to 2. Slot 0 becomes statusHeight, and slots 1 and
        // 2 are placed by the id table below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }
    public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                           View root, Object[] bindings) {
        // There are zero local fields, so onFieldChange() has nothing to handle and always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
        );
        this.statusHeight = (StatusHeightView) bindings[0];
        // Clears the layout's binding tag from this view now that a field holds it.
        this.statusHeight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 only marks one pending pass. executeBindings() clears it without reading any bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll() and executeBindings() use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
         // Returns true only for BR.viewModel, which tells the caller the id was recognized. Any
         // other id returns false.
         if (BR.viewModel == variableId) {
            setViewModel((HomeModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HomeModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, so hasPendingBindings() reports no pending work after one pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // Initialize Views IDs
        viewsWithIds = new SparseIntArray();
        // These ids put the refresh layout in slot 1 and the recycler in slot 2, matching the
        // casts in the constructor.
        viewsWithIds.put(R.id.refresh, 1);
        viewsWithIds.put(R.id.home_recycler, 2);
    }

}
