/*
 * Declares the abstract binding base for the hotspot card layout. It keeps the given frame layout
 * in a final field and leaves setViewModel(HomeModel) and storing viewModel to subclasses.
 */
package app.home.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.base.view.ShadowLayout;
import com.evvomex.home.viewmodel.HomeModel;

public abstract class HomeShadowBinding extends androidx.databinding.ViewDataBinding {
  public abstract void setViewModel(HomeModel vm);

    public HomeModel viewModel;
  public final FrameLayout frameLayout;

  public HomeShadowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerViewHot
      , ShadowLayout shadowHotspot
      , FrameLayout frameLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    // HomeShadowBindingImpl attaches its click listener to this view.
    this.frameLayout = frameLayout;

  }
}
