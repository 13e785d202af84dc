/*
 * Binds the coupon list layout, a root LinearLayout holding a SmartRefreshLayout and a
 * RecyclerView. The static block fills the id table at class initialization, before either
 * constructor runs, so mapBindings can put the refresh layout in slot 1 and the recycler view in
 * slot 2 of a three-slot array. invalidateAll then sets the dirty bit and asks for a rebind, and
 * executeBindings only resets dirtyFlags. setVariable accepts only BR.viewModel.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.res.BR;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.me.R;
import com.evvomex.me.viewmodel.CouponVm;

public class CouponListBindingImpl extends CouponListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public CouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 3 covers the root in slot 0 plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        SparseIntArray sparseIntArray = sViewsWithIds;
        sparseIntArray.put(R.id.refresh, 1);
        sparseIntArray.put(R.id.recycler_view, 2);
    }

    public CouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, recycler view then refresh layout, which
        // is the reverse of their slot numbers.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings zeroes the flags, for example right after
            // construction, when invalidateAll has left 0x2.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(CouponVm Variable) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CouponVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
