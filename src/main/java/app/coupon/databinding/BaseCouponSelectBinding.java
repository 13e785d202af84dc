/*
 * Base for the coupon selection binding; its constructor receives the button, list, refresh layout
 * and title views that CouponSelectBinding casts from its bindings array, and forwards only the
 * root and local field count.
 */
package app.coupon.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.base.view.TitleView;

public abstract class BaseCouponSelectBinding extends ViewDataBinding {
    public BaseCouponSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSure
        , RecyclerView recyclerView
        , SmartRefreshLayout refresh
        , TitleView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
