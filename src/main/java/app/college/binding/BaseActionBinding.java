/*
 * Abstract base for action-button bindings that forwards only the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseActionBinding extends ViewDataBinding {

    public BaseActionBinding(Object bindingComponent, View root, int localFieldCount
        , View btnLeft
        , View btnRight
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
