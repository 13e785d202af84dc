/*
 * Abstract data-binding base that holds a circle model and a user; the implementing subclass
 * records which of them changed and redraws the bound views from both.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.viewmodel.CircleManagerModel;

import app.config2.UserManager;

public abstract class CircleManagerBinding4 extends ViewDataBinding {
  public CircleManagerModel mCircleManagerModel;

  public UserManager mUser;

  public CircleManagerBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCircleManagerModel(CircleManagerModel circleManagerModel);
}
