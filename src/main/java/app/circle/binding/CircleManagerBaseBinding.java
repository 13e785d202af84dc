package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.viewmodel.CircleManagerModel;

/**
 * Like CircleManagerBinding2 but without the owner section. It holds only the head and general
 * included bindings and the model.
 */
public abstract class CircleManagerBaseBinding extends ViewDataBinding {

  public final CircleItemBinding headBinding;

  public final CircleManagerBinding4 generalBinding;

  public CircleManagerModel circleManager;

  public CircleManagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleItemBinding headBinding, CircleManagerBinding4 generalBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBinding = headBinding;
    this.generalBinding = generalBinding;
  }

  public abstract void setCircleManager(CircleManagerModel circleManager);

}
