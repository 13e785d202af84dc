package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.viewmodel.CircleManagerModel;

/**
 * Base for the manager screen. It holds three included bindings (head, owner, general sections)
 * and the current model.
 */
public abstract class CircleManagerBinding2 extends ViewDataBinding {

  public final CircleManagerBinding4 headBinding;

  public final CircleItemBinding ownerBinding;

  public final CircleManagerBinding generalBinding;

  public CircleManagerModel mCircleManager;

  public CircleManagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CircleManagerBinding4 headBinding, CircleItemBinding ownerBinding,
      CircleManagerBinding generalBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBinding = headBinding;
    this.ownerBinding = ownerBinding;
    this.generalBinding = generalBinding;
  }

  /**
   * CircleManagerFullBinding stores the model here and pushes it into the included bindings on the
   * next rebind.
   */
  public abstract void setCircleManager(CircleManagerModel circleManager);
}
