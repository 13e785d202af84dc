/*
 * Abstract binding base for a user list item. It keeps the name view passed by a subclass and
 * exposes the bound CircleUser in a public field.
 */
package app.circle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.CircleUser;

public abstract class UserItemBinding extends ViewDataBinding {
    public final TextView nameView;

    public UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }

    public CircleUser user;
}
