/*
 * Holds the coupon variable plus the background image and amount text views that CouponBindingImpl
 * receives from its bindings array and fills when it rebinds.
 */
package app.me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.coupon.Coupon;

public abstract  class CouponBinding2 extends ViewDataBinding {

    public final ImageView backgroundView;
    public Coupon coupon;
    public final TextView amountText;

    public CouponBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundView
            , TextView moneySymbolText, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.amountText = amountText;
    }
}
