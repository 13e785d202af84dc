/*
 * Abstract base that keeps the TagOut in mTagOut; TagBinding.setTagOut writes it and TagBinding's
 * executeBindings reads it.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.TagOut;

public abstract class TagOutBinding extends ViewDataBinding {

  public TagOut mTagOut;

  public TagOutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
