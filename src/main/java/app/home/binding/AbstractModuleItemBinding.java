/*
 * Base binding for a module item; it only holds the bound Module in mModule and passes its
 * constructor arguments to ViewDataBinding.
 */
package app.home.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.Module;

public abstract class AbstractModuleItemBinding extends ViewDataBinding {

  public Module mModule;

  public AbstractModuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
