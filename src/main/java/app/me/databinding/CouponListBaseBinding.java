/*
 * Abstract data-binding base for the coupon list layout, whose constructor receives the refresh
 * layout and recycler view that CouponListBindingImpl finds in the inflated tree.
 */
package app.me.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CouponListBaseBinding extends ViewDataBinding {

    public CouponListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
          RecyclerView recyclerView, SmartRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
