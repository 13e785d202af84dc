package app.coupon.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.pay.viewmodel.OrderConfirmVm;

/**
 * Base for the order confirmation layout. The view arguments are not stored; only the base
 * arguments reach ViewDataBinding.
 */
public abstract class BaseOrderConfirmBinding extends ViewDataBinding {
    public BaseOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llCoupon
        , TextView tipShouldPay
        , TextView tvCouponCount
        , TextView tvRealCount
        , TextView tvUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Holds the last value given to setVm. executeBindings() and the click callback both read it from here.
     */
    public OrderConfirmVm vm;

    public abstract void setVm(OrderConfirmVm vm);

}
