/*
 * Abstract base for bindings that have no views or variables of their own; it forwards the
 * component, root and observed-field count to ViewDataBinding.
 */
package app.me.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {

    public PlainBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
