/*
 * Abstract data-binding base that holds the circle member shown by a row; the subclass fills the
 * row's avatar and name views from it.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.CircleUser;

public abstract class CircleUserBinding2 extends ViewDataBinding {
  public CircleUser mCircleUser;

  public CircleUserBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
