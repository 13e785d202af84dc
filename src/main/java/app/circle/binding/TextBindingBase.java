/*
 * Forwards the component, root and local field count to ViewDataBinding, and keeps no views or
 * variables of its own.
 */
package app.circle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    public TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGroupTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
