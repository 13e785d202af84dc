/*
 * Declares no views or variables of its own and only passes its constructor arguments to
 * ViewDataBinding, so it serves as a type for the play screen's code.
 */
package app.config.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding type of activity_play_base. The layout binds no variable and is not in data binding
 * form, so DataBindingUtil gives no binding for it; BasePlayActivity finds its views by id.
 */
public abstract class ActivityPlayBaseBinding extends ViewDataBinding {

    protected ActivityPlayBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
