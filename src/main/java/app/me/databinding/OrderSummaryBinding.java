/*
 * Abstract base for an order summary layout; it holds the Order to show and keeps the view passed
 * as payFeeYuanText under the name feeText.
 */
package app.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.order.Order;

public abstract class OrderSummaryBinding extends ViewDataBinding {

    public Order order;

    public final TextView feeText;

    public OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView opTimeText, TextView payFeeYuanText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feeText = payFeeYuanText;
    }
}
