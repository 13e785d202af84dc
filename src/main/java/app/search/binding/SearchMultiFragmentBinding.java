/*
 * Base type for a fragment layout whose root refresh container wraps a RecyclerView; it stores
 * only the refresh container, as refreshLayout, for callers.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SearchMultiFragmentBinding extends ViewDataBinding {

  /**
   * Root of the layout, from slot 0 of the mapped bindings.
   */
  public final SmartRefreshLayout refreshLayout;

  public SearchMultiFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.refreshLayout = refreshLayout;
  }
}
