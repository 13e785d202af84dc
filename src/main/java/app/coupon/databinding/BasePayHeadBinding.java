/*
 * Base for the pay head binding: it keeps the title, price and discount-price TextViews that
 * PayHeadBinding writes during its binding pass, and the info field that setInfo fills, while the
 * image and unit views are only received.
 */
package app.coupon.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.net.bean.order.OrderPageInfo;

public abstract class BasePayHeadBinding extends ViewDataBinding {
    public OrderPageInfo info;
    public final TextView tvTitle;
    public final TextView tvPrice;
    public final TextView tvDiscountPrice;

    public BasePayHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView ivHead
        , TextView tvTitle
        , TextView tvHeadUnit
        , TextView tvPrice
        , TextView tvDiscountPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.tvDiscountPrice = tvDiscountPrice;
    }

    public abstract void setInfo(OrderPageInfo info);

}
