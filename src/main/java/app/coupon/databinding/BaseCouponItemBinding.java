/*
 * Base for a coupon item binding: the constructor passes the root and local field count to
 * ViewDataBinding and keeps only the amount TextView of its four views, while setCoupon is left
 * abstract.
 */
package app.coupon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.coupon.Coupon;

public abstract class BaseCouponItemBinding extends ViewDataBinding {
    public Coupon mCoupon;
    public final TextView tvCouponAmount;

    public BaseCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFirst
        , ImageView ivSecond
        , TextView tvExtra
        , TextView tvCouponAmount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCouponAmount = tvCouponAmount;
    }

    public abstract void setCoupon(@androidx.annotation.Nullable Coupon coupon);

}
