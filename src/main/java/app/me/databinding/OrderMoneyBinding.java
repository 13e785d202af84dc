/*
 * Binds an order amount layout. Four view slots are mapped from the tree, the root and amount
 * views are captured, and setOrder stores the Order, sets bit 0x1 and schedules a rebind.
 * executeBindings snapshots and clears the dirty bits under the lock. If 0x1 or the invalidate bit
 * 0x2 is set, it writes the order's utime string into tvAmount.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;

import com.evvomex.me.R;

public class OrderMoneyBinding extends OrderBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views: tip lands in slot 2 and tv_money in slot 3 of the four-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tip, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
    }
    // views
    public final android.widget.RelativeLayout layoutRoot;

    public OrderMoneyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OrderMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matters here. Slots 2 and 3 fill the first two TextView parameters, and
        // slot 1 fills tvAmount, the only one the base class keeps.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvAmount.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, replacing the initial -1, so the first pass writes tvAmount even
        // when no order has been set.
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
        // Only BR.order is accepted and cast to Order; any other id returns false.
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
            // Bit 0x1 is set under the lock shared with executeBindings, then a rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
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
            // Copying and zeroing in one locked step means a change made during binding sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderUtime = null;
        com.evvomex.net.bean.order.Order order = this.order;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null order leaves orderUtime null, so tvAmount is given null text.
                if (order != null) {
                    // read Order.utime
                    orderUtime = order.getUtime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, orderUtime);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
