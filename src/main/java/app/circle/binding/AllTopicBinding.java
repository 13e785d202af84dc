/*
 * Abstract data-binding base for a layout whose root is a pull-to-refresh container; the
 * constructor passes the binding component, root view and observed-field count to ViewDataBinding
 * and keeps the refresh layout.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AllTopicBinding extends ViewDataBinding {

    public final SmartRefreshLayout refreshLayout;

    public AllTopicBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
