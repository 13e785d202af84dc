/*
 * Abstract base giving a circle manager layout its three included bindings (general, head and
 * owner) and the CircleManagerModel that subclasses pass down to them.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.viewmodel.CircleManagerModel;

public abstract class CircleManagerBinding2 extends ViewDataBinding {

  public final CircleManagerBinding4 generalBinding;

  public final CircleItemBinding headBinding;

  public final CircleManagerBinding ownerBinding;

  public CircleManagerModel mCircleManager;

  public CircleManagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CircleManagerBinding4 generalBinding, CircleItemBinding headBinding,
      CircleManagerBinding ownerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generalBinding = generalBinding;
    this.headBinding = headBinding;
    this.ownerBinding = ownerBinding;
  }

  /**
   * CircleManagerFullBinding implements this by storing the model in mCircleManager, marking it
   * dirty and requesting a rebind.
   */
  public abstract void setCircleManager(CircleManagerModel circleManager);
}
