package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.viewmodel.CircleManagerModel;

/**
 * Like CircleManagerBinding2 but without the general section. It holds only the owner and head
 * included bindings and the model.
 */
public abstract class CircleManagerBaseBinding extends ViewDataBinding {

  public final CircleItemBinding ownerBinding;

  public final CircleManagerBinding4 headBinding;

  public CircleManagerModel circleManager;

  public CircleManagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleItemBinding ownerBinding, CircleManagerBinding4 headBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ownerBinding = ownerBinding;
    this.headBinding = headBinding;
  }

  public abstract void setCircleManager(CircleManagerModel circleManager);

}
