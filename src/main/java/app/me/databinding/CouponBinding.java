/*
 * Connects a coupon layout with a FrameLayout root to ViewDataBinding without binding any values.
 * The view constructor maps the root and three views with ids into a four-slot array. The array
 * constructor hands them to the base and calls invalidateAll, and executeBindings then only clears
 * the dirty bits.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.me.R;

import com.evvomex.res.BR;

public class CouponBinding extends CouponBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indices are redeem button 1, refresh layout 2 and recycler view 3; slot 0 is the
        // root container.
        sViewsWithIds.put(R.id.btn_redeem, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout container;

    public CouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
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
            // Marks the binding pending, so hasPendingBindings reports true until the next pass.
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
        // Returns true only for the viewModel id; any other variable id is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.evvomex.me.viewmodel.MyCouponVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags, which makes hasPendingBindings
            // false again.
            dirtyFlags = 0;
        }
    }


    @Override
    public void setViewModel(@Nullable com.evvomex.me.viewmodel.MyCouponVm viewModel) {
        // nothing in this layout is bound to the view model
    }

    public CouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        );
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag on the root container before setRootTag tags the root with this
        // binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
