/*
 * Abstract base for bindings built around an EditText; TagAddBinding2 passes it the EditText from
 * slot 2.
 */
package app.circle.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {

  public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
