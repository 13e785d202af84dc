/*
 * Abstract binding base for a layout built from a RecyclerView and a SmartRefreshLayout; its
 * constructor passes the component, root and observed-field count on to ViewDataBinding.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {

    public AbstractRefreshListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView listView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
    }

}
