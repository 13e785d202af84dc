/*
 * Base for OrderTempBinding; the constructor takes no views and forwards only the root and local
 * field count.
 */
package app.coupon.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseOrderTempBinding extends ViewDataBinding {
    public BaseOrderTempBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
