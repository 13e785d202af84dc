/*
 * Abstract data-binding base for a file-list layout with a pull-to-refresh root; the constructor
 * passes the binding component, root and observed-field count to ViewDataBinding and keeps the
 * refresh layout.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FileListBinding extends ViewDataBinding {

    public final SmartRefreshLayout refreshLayout;

    public FileListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
