/*
 * Abstract binding base that carries one CircleUser for a user layout; subclasses read this field
 * in their bind pass.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.CircleUser;

public abstract class AbstractCircleUserBinding extends ViewDataBinding {

    public CircleUser user;

    public AbstractCircleUserBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
