/*
 * Abstract base for the temporary circle binding; it has no views or variables and only forwards
 * constructor arguments.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CircleBaseBinding extends ViewDataBinding {
    public CircleBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
