/*
 * Abstract data-binding base holding the image URL string a subclass loads; the constructor only
 * forwards its arguments.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UrlBaseBinding extends ViewDataBinding {
  public UrlBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public String url;
}
