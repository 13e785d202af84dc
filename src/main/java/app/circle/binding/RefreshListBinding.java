/*
 * Abstract binding base for a pull-to-refresh list layout. It receives the RecyclerView and
 * SmartRefreshLayout from a subclass and forwards the rest to ViewDataBinding.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
