/*
 * Binds the order temp layout, which maps only its root view and has no bound values. The vm
 * variable is taken through setVariable, so executeBindings has nothing to draw and only clears
 * the flag that invalidateAll set; hasPendingBindings reports true only between those two calls.
 */
package app.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.pay.viewmodel.OrderTempVm;

import com.evvomex.res.BR;

public class OrderTempBinding extends BaseOrderTempBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; the root is the only slot.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;

    public OrderTempBinding(DataBindingComponent bindingComponent, View root) {
        // A one-slot array: mapBindings fills slot 0 with the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public OrderTempBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding pending and schedules a pass that only clears the flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int _value, Object value) {
        boolean _flag = false;
        // Returns true only for BR.vm; any other id yields false so the caller knows it is not
        // declared here.
        if (BR.vm == _value) {
            setVm((OrderTempVm) value) ;
            _flag = true;
        }
        return _flag;
    }

    /**
     * Accepts the vm without storing it; executeBindings() reads nothing from it.
     */
    public void setVm(OrderTempVm vm) {
    }

    public long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // executeBindings() binds nothing, so this bit only keeps hasPendingBindings() true until the next pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
