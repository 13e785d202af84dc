/*
 * Abstract base for the start ad binding. It keeps the action text and ad image views and the
 * current StartActivityVm, which getViewModel returns.
 */
package app.start.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.study.viewmodel.StartActivityVm;

public abstract class StartBinding extends ViewDataBinding {

  public final android.widget.TextView actionText;

  public final android.widget.ImageView adImage;

  /**
   * Assigned by the subclass's setViewModel, which also marks the binding dirty; it is null until
   * then.
   */
  public StartActivityVm mViewModel;

  public StartBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout adRoot, android.widget.TextView actionText, android.widget.ImageView adImage) {
    super(_bindingComponent, _root,_localFieldCount);
    this.actionText = actionText;
    this.adImage = adImage;
  }

  public abstract void setViewModel(StartActivityVm viewModel);

  public StartActivityVm getViewModel() {
    return mViewModel;
  }

}
