/*
 * Abstract binding base for a circle member item. It keeps the avatar and name views passed by a
 * subclass and exposes a CircleUser field for the bound user.
 */
package app.circle.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.CircleUser;

public abstract class MemberItemBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final TextView nameView;

    public MemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarView
            , TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    public CircleUser user;
}
