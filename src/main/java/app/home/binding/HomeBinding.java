/*
 * Declares the abstract binding base for the home layout. Subclasses implement
 * setViewModel(HomeModel), and the constructor hands the binding component, root view and local
 * field count to ViewDataBinding.
 */
package app.home.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.home.viewmodel.HomeModel;

public abstract class HomeBinding extends androidx.databinding.ViewDataBinding {
  public abstract void setViewModel(HomeModel vm);

  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView homeRecycler
      , SmartRefreshLayout refresh
  ) {
    super(_bindingComponent, _root, _localFieldCount);


  }
}
