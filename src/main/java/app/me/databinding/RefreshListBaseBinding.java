/*
 * Abstract base for list layouts with a RecyclerView and a SmartRefreshLayout. Its constructor
 * forwards only the component, root and local field count to ViewDataBinding.
 */
package app.me.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

  public RefreshListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refresh) {
    super(bindingComponent, root, localFieldCount);
  }
}
