/*
 * Abstract base for one order row. It holds the Order being shown, which
 * OrderItemBindingImpl.setOrder fills, and the cover image and price text views that the
 * subclass's executeBindings writes to.
 */
package app.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.net.bean.order.Order;

public abstract class OrderItemBinding extends ViewDataBinding {

    public Order order;

    public final ShapeableImageView coverImage;

    public final TextView priceText;

    public OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ShapeableImageView coverImage, TextView tipText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.priceText = priceText;
    }
}
