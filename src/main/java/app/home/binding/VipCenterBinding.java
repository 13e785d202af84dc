/*
 * Declares the abstract binding base for the VIP center layout. It holds a public VipCenterVm
 * viewModel that the subclass sets, and the constructor hands its first three arguments to
 * ViewDataBinding.
 */
package app.home.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.home.viewmodel.VipCenterVm;

public abstract class VipCenterBinding extends androidx.databinding.ViewDataBinding {
  public abstract void setViewModel(VipCenterVm vm);

    public VipCenterVm viewModel;

  public VipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerViewModules
      , RecyclerView recyclerViewRecent
  ) {
    super(_bindingComponent, _root, _localFieldCount);


  }
}
