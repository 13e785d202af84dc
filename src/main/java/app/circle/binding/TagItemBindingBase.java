/*
 * Gives tag-row bindings one shared public field for their TagOut, so code holding the base type
 * can read the bound tag.
 */
package app.circle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.TagOut;

/**
 * Base holding the current tag. The text view argument is accepted but not stored.
 */
public abstract class TagItemBindingBase extends ViewDataBinding {

  public TagOut tagOut;

  public TagItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
