/*
 * Abstract base for bindings of screens built around a SmartRefreshLayout and a RecyclerView; it
 * passes the binding component, root view and observable slot count on to ViewDataBinding.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshBaseBinding extends ViewDataBinding {


    public RefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
