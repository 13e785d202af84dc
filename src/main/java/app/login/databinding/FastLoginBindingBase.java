/*
 * Abstract base for the fast-login binding. It receives both button views but passes only the
 * component, root and observed-field count to ViewDataBinding.
 */
package app.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FastLoginBindingBase extends ViewDataBinding {

    public FastLoginBindingBase(Object bindingComponent, View root, int localFieldCount
    , TextView btnLoginFast, TextView btnOtherPhone
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
