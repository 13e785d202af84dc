/*
 * Binds one order row. The view tree is mapped into a four-slot array, the constructor picks out
 * the root, time and fee views, and setOrder marks the order dirty and schedules a rebind.
 * executeBindings then copies and clears the dirty bits under the lock and writes the order's
 * ctime and a fee line built from a string resource and buyCoins. Bit 0x1 means the order changed
 * and 0x2 means a full invalidate, and mask 0x3 tests both together.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;

import com.evvomex.me.R;

public class OrderItemBinding2 extends OrderSummaryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Extra view ids for mapBindings: tip_recharge goes into slot 3 of the bindings array, which
     * the constructor passes to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tip_recharge, 3);
    }
    // views
    public final android.widget.RelativeLayout layoutRoot;
    public final android.widget.TextView tvCtime;

    public OrderItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 4 must cover every index the next constructor reads, 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OrderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        // Tags used while mapping are cleared once the views are captured.
        this.layoutRoot.setTag(null);
        this.tvCtime = (android.widget.TextView) bindings[1];
        this.tvCtime.setTag(null);
        this.feeText.setTag(null);
        setRootTag(root);
        // Replaces the field's initial -1 with 0x2, so the first executeBindings writes both views
        // even if no order was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.order is accepted, and the value is cast to Order, so an object of another type
        // throws ClassCastException; other ids return false.
        if (BR.order == variableId) {
            setOrder((com.evvomex.net.bean.order.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setOrder(com.evvomex.net.bean.order.Order Order) {
            this.order = Order;
        synchronized(this) {
            // Bit 0x1 is set under the same lock that executeBindings uses to read and zero the
            // flags, so the change cannot be lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field id reports no change.
        switch (localFieldId) {
            default :
            case 1 :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen in one locked step, so a setOrder that arrives during
            // binding sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderCtime = null;
        java.lang.String orderBuyCoins = null;
        java.lang.String feeTextResourcesGetStringR2StringAddSymbol = null;
        com.evvomex.net.bean.order.Order order = this.order;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null order both strings stay null. tvCtime then gets null text, and
                // string concatenation makes the fee line the resource text, two spaces and
                // "null".
                if (order != null) {
                    // read Order.buyCoins
                    orderBuyCoins = order.getBuyCoins();
                    // read Order.ctime
                    orderCtime = order.getCtime();
                }


                // read feeText.resources.getString(R.string.add_symbol) + "  " + Order.buyCoins
                feeTextResourcesGetStringR2StringAddSymbol = feeText.getResources().getString(R.string.add_symbol) + "  " + orderBuyCoins;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCtime, orderCtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, feeTextResourcesGetStringR2StringAddSymbol);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
