/*
 * Abstract data-binding base for order layouts. The constructor forwards component, root and field
 * count to ViewDataBinding and keeps the amount TextView, and the order field holds the Order that
 * subclass setters assign.
 */
package app.me.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.order.Order;

public abstract class OrderBaseBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView tvAmount;
    // variables
    public Order order;

    public OrderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAmount0
        , android.widget.TextView feeText
        , android.widget.TextView tvAmount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
    }
}
