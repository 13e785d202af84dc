/*
 * Declares the abstract binding base for a layout holding one LinearLayout, exposed as
 * linearLayout. It has a public viewModel field and leaves setViewModel(HomeModel) to subclasses.
 */
package app.home.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.evvomex.home.viewmodel.HomeModel;

public abstract class HomeLinearBinding extends androidx.databinding.ViewDataBinding {
  public abstract void setViewModel(HomeModel vm);

    public HomeModel viewModel;
  public final LinearLayout linearLayout;

  public HomeLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout pregnantModeLinear
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = pregnantModeLinear;

  }
}
