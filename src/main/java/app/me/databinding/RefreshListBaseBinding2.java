/*
 * Abstract binding base for list layouts that pair a SmartRefreshLayout with a RecyclerView; it
 * passes component, root and local field count on to ViewDataBinding.
 */
package app.me.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding2 extends ViewDataBinding {
    public RefreshListBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
