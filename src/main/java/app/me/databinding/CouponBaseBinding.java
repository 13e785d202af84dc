/*
 * Abstract binding base for a coupon screen with a redeem button, refresh layout and recycler
 * view; concrete bindings decide what setViewModel does with a MyCouponVm.
 */
package app.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.me.viewmodel.MyCouponVm;

public abstract class CouponBaseBinding extends ViewDataBinding {

    public CouponBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnRedeem
        , RecyclerView recyclerView
        , SmartRefreshLayout refresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Reached from setVariable when the viewModel variable is supplied.
     */
    public abstract void setViewModel(@Nullable MyCouponVm viewModel);

}
