/*
 * Abstract binding base with no views or variables of its own; it only forwards construction
 * arguments to ViewDataBinding.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSimpleBinding extends ViewDataBinding {

    public AbstractSimpleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
