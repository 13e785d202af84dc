/*
 * Binds the order confirmation screen: two included layouts, a pay head and a pay mode, are held
 * as child bindings, and the pay button sends clicks to the vm. setVm stores the vm and marks bit
 * 0x1, while invalidateAll marks bit 0x2 and invalidates both children. Either bit makes
 * executeBindings hand the vm's order info to the head child. Each pass ends by running both
 * children's pending bindings, so their views update in the same pass as the parent's.
 */
package app.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvomex.net.bean.order.OrderPageInfo;
import com.evvomex.pay.R;
import com.evvomex.pay.viewmodel.OrderConfirmVm;

import com.evvomex.res.BR;
import app.view.click.PositionClickListener;

public class OrderConfirmBinding extends BaseOrderConfirmBinding implements PositionClickListener.OnItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final LinearLayout llCouponRow;
    public final BasePayHeadBinding mboundView1;
    public final BasePayModeBinding mboundView2;
    public final TextView payBtn;

    public OrderConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: root 0, coupon row 1, pay button 2, the two included bindings 3 and 4, and
        // the id-mapped views 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public OrderConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llCouponRow = (LinearLayout) bindings[1];
        this.llCouponRow.setTag(null);
        this.mboundView1 = (BasePayHeadBinding) bindings[3];
        // Registers the head as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (BasePayModeBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.payBtn = (TextView) bindings[2];
        this.payBtn.setTag(null);

        setRootTag(root);
        // Created before invalidateAll() marks bit 0x2, so the pass that sets the pay button listener finds it
        // assigned.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit inside the view in slot 1, and their bindings fill slots 3 and 4,
        // which the constructor casts to the head and mode base types.
        sIncludes.setIncludes(1, new String[]{"include_pay_head", "include_pay_mode"},
            new int[]{3, 4},
            new int[]{R.layout.include_pay_head,
                R.layout.include_pay_mode});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_coupon, 5);
        sViewsWithIds.put(R.id.tv_coupon_count, 6);
        sViewsWithIds.put(R.id.tip_should_pay, 7);
        sViewsWithIds.put(R.id.tv_real_count, 8);
        sViewsWithIds.put(R.id.tv_unit, 9);
    }

    @Override
    public boolean setVariable(int _value, Object value) {
        boolean _flag = false;
        if (BR.vm == _value) {
            setVm((OrderConfirmVm) value) ;
            _flag = true;
        }
        return _flag;
    }

    @Override
    public void setVm(OrderConfirmVm vm) {
        this.vm = vm;
        synchronized(this) {
            // Bit 0x1 marks a new vm; executeBindings() then passes its order info to the head.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setVm during this pass sets bit 0x1 again and
        // schedules another pass.
        OrderConfirmVm vm = this.vm;
        OrderPageInfo vmOrderInfo = null;

        // The order info is read only when setVm or invalidateAll marked the pass; a change inside
        // the same vm is not seen, since no field is observed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.getOrderInfo()
                    vmOrderInfo = vm.getOrderInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null vm passes null, which leaves the head's texts empty and hides its discount
            // tag and cost price.
            this.mboundView1.setInfo(vmOrderInfo);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is set only on the pass marked by invalidateAll(), not on every vm change.
            this.payBtn.setOnClickListener(mCallback);
        }
        // The head's setInfo above marked the child dirty, and running it here draws that info now
        // instead of waiting for the child's own rebind.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Children are invalidated too, so a full rebind also redraws the head and mode views.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * One listener serves the pay button and calls onItemClick with source id 1.
     */
    public final View.OnClickListener mCallback;
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        OrderConfirmVm vm = this.vm;
        // Only one callback exists, so sourceId is not checked; a click before setVm, or after
        // setVm(null), does nothing.
        boolean vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.submitOrder();
        }
    }


}
