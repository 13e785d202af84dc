/*
 * Abstract binding base for the add-tag dialog layout; its constructor receives the two buttons
 * and two switches and forwards the rest to ViewDataBinding.
 */
package app.circle.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTagAddBinding extends ViewDataBinding {

    public AbstractTagAddBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView btnCancel, TextView btnSure, Switch swAllUser, Switch swFirstPage) {
        super(bindingComponent, root, localFieldCount);
    }

}
